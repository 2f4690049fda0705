/*
 * Builds a drawable that fills the overlay's bounds except for a rectangular hole over the drop
 * zone, and supplies the colour that clears the overlay.
 */
package drawing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/** Hit test of a drag event's float coordinates. */
fun Rect.contains(x: Float, y: Float): Boolean = contains(x.toInt(), y.toInt())

/**
 * The drag overlay's backgrounds: everything dimmed but the drop zone under the finger. Zones are
 * in screen coordinates; origin is the overlay's own screen rect.
 */
object ZoneDrawables {
    // zone and origin are read on every draw, so changing those Rects moves the hole at the next
    // invalidate.
    fun backgroundFor(context: Context, zone: Rect, origin: Rect): Drawable = object : Drawable() {
        private val paint = Paint().apply { color = Color.parseColor("#4D000000") }

        override fun draw(canvas: Canvas) {
            val path = Path().apply {
                // EVEN_ODD leaves points inside both rectangles unpainted, which makes the zone a
                // hole. For example, origin (0,100) and zone (10,200,110,300) cut the hole at
                // (10,100)-(110,300) in overlay coordinates.
                fillType = Path.FillType.EVEN_ODD
                addRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), Path.Direction.CW)
                addRect((zone.left - origin.left).toFloat(), (zone.top - origin.top).toFloat(),
                    (zone.right - origin.left).toFloat(), (zone.bottom - origin.top).toFloat(), Path.Direction.CW)
            }
            canvas.drawPath(path, paint)
        }

        // Alpha and colour filters are ignored; the paint colour alone decides the look.
        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: ColorFilter?) {}
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    fun clearColor(): Int = Color.TRANSPARENT
}
