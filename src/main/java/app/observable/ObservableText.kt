/*
 * Contract for a nullable text value whose changes are reported to registered TextListener
 * instances.
 */
package app.observable

interface ObservableText {

    fun getText(): String?

    fun setText(text: String?)

    /**
     * 移除监听事件
     */
    fun removeListener(listener: TextListener)

    /**
     * 设置监听事件
     */
    fun addListener(listener: TextListener)
}
