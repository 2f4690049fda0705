/*
 * Holds a string setting whose assignment updates the app-wide config, saves it and then calls
 * each registered listener in the order they were added.
 */
package setting

import syvinex.theme.AppServiceLocator

internal class PersistentSetting : Setting {
    /**
     * The list allows duplicates, so a listener added twice is called twice per change, and each
     * remove call drops only one of its entries.
     */
    private val listeners: MutableList<SettingListener> = ArrayList<SettingListener>()

    override var value: String? = null
        set(data) {
            field = data
            AppServiceLocator.config().updateValue(data)
            AppServiceLocator.save()
            // 通知所有监听器
            for (listener in listeners) {
                listener.onValueChanged(data)
            }
        }

    override fun addListener(listener: SettingListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: SettingListener) {
        listeners.remove(listener)
    }
}
