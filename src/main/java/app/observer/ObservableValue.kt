/*
 * Contract for a nullable string value that notifies registered listeners of changes.
 */
package app.observer

interface ObservableValue {
    fun getValue(): String?
    fun setValue(value: String?)

    fun addListener(listener: ValueListener)
    fun removeListener(listener: ValueListener)
}
