/*
 * Holds nullable text and, on each setText, stores it, passes it to AppServiceLocator's text
 * service, triggers a refresh, and then notifies listeners in the order they were added.
 */
package app.observable

import syvinex.theme.AppServiceLocator

class ObservableTextImpl : ObservableText {
    private var mText: String? = null

    /**
     * A plain list: adding the same listener twice notifies it twice, and remove drops only the
     * first match. Adding or removing a listener from inside onTextChanged throws
     * ConcurrentModificationException during the loop.
     */
    private val mListener : MutableList<TextListener> = mutableListOf()

    override fun getText(): String? {
        return mText
    }

    override fun setText(text: String?) {
        this.mText = text
        AppServiceLocator.textService().updateText(mText)
        AppServiceLocator.refresh()
        for (item in mListener) {
            item.onTextChanged(text)
        }
    }

    /**
     * 移除监听事件
     */
    override fun removeListener(listener: TextListener) {
        mListener.remove(listener)
    }

    /**
     * 设置监听事件
     */
    override fun addListener(listener: TextListener) {
        mListener.add(listener)
    }
}
