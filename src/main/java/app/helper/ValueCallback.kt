/*
 * Single-method callback delivering an integer code, a Long id and an integer type.
 */
package app.helper

interface ValueCallback {
    fun onValue(code: Int, id: Long, type: Int)
}
