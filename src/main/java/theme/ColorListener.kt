/*
 * Declares the callbacks for theme background and text colour changes.
 */
package theme

/**
 * Notified when the dressed-up theme changes the page's background or text colour; a colour is a
 * string Color.parseColor accepts, or null.
 */
interface ColorListener {
    fun onBackgroundColorChanged(color: String?)
    fun onTextColorChanged(color: String?)
}
