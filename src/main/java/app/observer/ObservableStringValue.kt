/*
 * Holds one nullable string; each set stores the new value and then calls every registered
 * listener with it in registration order, even when it equals the old value.
 */
package app.observer

class ObservableStringValue : ObservableValue {
    private val listeners: MutableList<ValueListener> = mutableListOf()
    private var value: String? = null

    override fun getValue(): String? {
        return value
    }

    override fun setValue(value: String?) {
        this.value = value
        listeners.forEach { it.onValueChanged(value) }
    }

    override fun addListener(listener: ValueListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: ValueListener) {
        listeners.remove(listener)
    }
}
