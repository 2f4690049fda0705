/*
 * Callback that receives each new status string, which may be null.
 */
package app.status

interface StatusListener {
    fun onStatusChanged(status: String?)
}
