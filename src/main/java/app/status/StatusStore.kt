/*
 * Contract for one nullable status string and the listeners notified of its changes.
 */
package app.status

interface StatusStore {
    // 也可以注册监听器
    fun addListener(listener: StatusListener)
    fun removeListener(listener: StatusListener)

    // 设置属性
    fun setStatus(status: String?)

    // 获得属性
    fun getStatus(): String?
}
