/*
 * Adds a TextView helper that applies colours given as hex strings.
 */
package extensions

import android.graphics.Color
import android.widget.TextView

/**
 * Sets the text colour from a string such as "#010101"; Color.parseColor throws on an
 * unparseable one.
 */
fun TextView.setTextColorHex(hex: String) {
    setTextColor(Color.parseColor(hex))
}
