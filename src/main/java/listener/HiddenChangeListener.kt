/*
 * Declares the failure callback of a screen's content load.
 */
package listener

/**
 * Told when loading what a screen shows has failed; error describes why, or is null.
 */
interface HiddenChangeListener {
    fun onError(error: String?)
}
