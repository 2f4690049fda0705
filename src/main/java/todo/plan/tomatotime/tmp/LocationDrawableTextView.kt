package todo.plan.tomatotime.tmp

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs
import kotlin.math.roundToInt

class LocationDrawableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    val bounds = Rect()

    override fun onDraw(canvas: Canvas?) {
        if (!text.isNullOrBlank()) {
            // Shift the left compound drawable so it lines up with the vertical center of the text.
            compoundDrawables[0]?.let {
                val fontMetrics = paint.fontMetrics
                // The text is converted to a String so Spannable or other CharSequence
                // values are measured too.
                paint.getTextBounds(text.toString(), 0, length(), bounds)
                val const =
                    (bounds.centerY() + abs(fontMetrics.ascent + fontMetrics.descent) / 2).roundToInt()
                // The drawable is moved up by this offset, so a larger result raises the icon.
                val top = (height - it.intrinsicHeight) / 2 - const - paddingTop / 2
                it.setBounds(0, -top, it.intrinsicWidth, it.intrinsicHeight-top)
            }
        }

        // Bounds are set before super draws so the drawable is painted at the shifted position.
        super.onDraw(canvas)
    }
}
