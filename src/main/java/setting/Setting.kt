/*
 * Contract for a nullable string value that reports its changes to listeners.
 */
package setting

interface Setting {
    var value: String?
    fun addListener(listener: SettingListener)
    fun removeListener(listener: SettingListener)
}
