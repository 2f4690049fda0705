/*
 * Callback that receives each newly set value, which may be null.
 */
package app.observer

interface ValueListener {
    fun onValueChanged(value: String?)
}
