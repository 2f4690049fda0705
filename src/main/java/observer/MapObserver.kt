/*
 * Declares the change callback for the quadrant colour map.
 */
package observer

/**
 * Told when the per-quadrant colour map (quadrant type to colour or image path) changes.
 */
interface MapObserver {
    fun onColorsChanged(map: MutableMap<Int, String>?)
}
