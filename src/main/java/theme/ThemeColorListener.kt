/*
 * Declares the single callback for theme colour changes.
 */
package theme

/**
 * Told when the app's theme colour changes; color is a "#RRGGBB" string, null or blank when unset.
 */
interface ThemeColorListener {
    fun onThemeColorChanged(color: String?)
}
