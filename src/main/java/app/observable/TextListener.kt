/*
 * Receives the new, possibly null, text after the service update and refresh in setText.
 */
package app.observable

interface TextListener {
    fun onTextChanged(text: String?)
}
