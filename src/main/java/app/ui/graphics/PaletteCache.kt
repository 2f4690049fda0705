/*
 * Lazily builds ROW_COUNT by COLUMN_COUNT grids of random data per integer key; existing entries
 * are never replaced, so repeated calls keep earlier values.
 */
package app.ui.graphics

import android.graphics.Color
import kotlin.random.Random

// Random colours and value pairs per key, filled for a key and its two neighbours.
object PaletteCache {
    val colorCache = mutableMapOf<Int, Array<Array<Int>>>()
    val pairCache = mutableMapOf<Int, Array<Array<Pair<Float, Float>>>>()
    fun prepareColors(key: Int) {
        // Key 5 fills 4, 5 and 6 if absent; a later key 6 adds only 7.
        for (index in key - 1..key + 1) {
            if (colorCache.containsKey(index).not()) {
                colorCache[index] = Array(BoardStyle.ROW_COUNT) { Array(BoardStyle.COLUMN_COUNT) {
                    // nextInt(255) gives 0 to 254 per channel.
                    Color.rgb(
                        Random.nextInt(255), Random.nextInt(255), Random.nextInt(255))
                } }
            }
        }
    }

    fun prepareRandomPairs(key: Int) {
        for (index in key - 1..key + 1) {
            if (pairCache.containsKey(index).not()) {
                pairCache[index] = Array(BoardStyle.ROW_COUNT) { Array(BoardStyle.COLUMN_COUNT) {
                    // Both values are whole numbers from 0 to 359.
                    Pair(
                        Random.nextInt(360).toFloat(), Random.nextInt(360).toFloat())
                } }
            }
        }
    }
}
