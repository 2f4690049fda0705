/*
 * Shifts the baseline so the text's bottom or top edge lands on y; with top -30 and y 100, the
 * baseline becomes 130.
 */
package app.ui.view

import android.graphics.Canvas
import android.graphics.Paint

fun Canvas.drawTextAlignBottom(text: String, x: Float, y: Float, paint: Paint) {
    drawText(text, x, y - paint.fontMetrics.bottom, paint)
}


fun Canvas.drawTextAlignTop(text: String, x: Float, y: Float, paint: Paint) {
    drawText(text, x, y - paint.fontMetrics.top, paint)
}
