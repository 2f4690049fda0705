/*
 * Marks a run of text as a dark pill. getSize reports the width of the text alone. draw paints a
 * rounded rectangle over the line's full height, from 4 dp before to 4 dp after the text, then
 * draws the text itself in white, in the resource font where one could be loaded.
 */
package todo.plan.tomatotime.activity.obscuration.guidance

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt
import todo.plan.tomatotime.R
import app.ui.view.dp

/**
 * This span draws its text in white over a near-black rounded pill that is 4 dp wider on each side
 * than the text.
 */
class PillSpan(context: Context) : ReplacementSpan() {

    /**
     * Resource fonts can only be loaded from API 26 (O) on; older devices keep the paint's own
     * typeface.
     */
    private val typeface: Typeface? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.resources.getFont(R.font.a1)
        else null

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val left = x - 4.dp
        // The text must be non-null here.
        val width = paint.measureText(text!!, start, end)
        val right = x + width + 4.dp
        // The pill takes up the whole line height, from top to bottom.
        val rectF = RectF(left, top.toFloat(), right, bottom.toFloat())
        paint.color = Color.parseColor("#010101")
        // A corner radius of 14.5 dp rounds the ends fully when the line is 29 dp tall; on taller
        // lines the ends get straight sides.
        canvas.drawRoundRect(rectF, 14.5f.dp, 14.5f.dp, paint)
        // The paint passed in is changed in place: its colour, and its typeface when one was
        // loaded.
        paint.color = Color.WHITE
        if (typeface != null) {
            paint.typeface = typeface
        }
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The reported width leaves out the 4 dp padding, so the pill spills into the space around
        // the span.
        return paint.measureText(text, start, end).roundToInt()
    }
}
