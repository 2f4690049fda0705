/*
 * Declares the receiving side of the quadrant colour map hand-off.
 */
package color

/**
 * Takes a per-quadrant colour map (quadrant type to colour or image path) and applies it.
 */
interface ColorMapReceiver {
    fun applyColors(map: MutableMap<Int, String>?)
}
