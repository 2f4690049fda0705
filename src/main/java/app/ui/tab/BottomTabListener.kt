/*
 * A single callback that receives all five tab icons as one array of paths.
 */
package app.ui.tab

/**
 * Receives the image files for the five bottom tabs; null or an incomplete set means the default
 * icons.
 */
interface BottomTabListener {
    fun setBottomTabIcons(iconPaths: Array<String>?)
}
