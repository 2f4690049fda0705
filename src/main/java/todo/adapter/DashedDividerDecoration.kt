/*
 * Draws a thin dashed divider under each child currently attached to a RecyclerView.
 * getItemOffsets reserves a 1dp strip at the bottom of every item, and onDraw paints the dash
 * inside that strip. The line's position comes from the child's decorated bounds plus its vertical
 * translation, so the line follows items while they animate. The paint and inset are built once in
 * init and reused on every draw pass.
 */
package todo.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.dp
import kotlin.math.roundToInt

/**
 * Draws a dashed line below each item, inset on both sides.
 */
class DashedDividerDecoration : RecyclerView.ItemDecoration() {

    private val paint: Paint
    private val bounds = Rect()
    private val horizontalInset: Int

    init {
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f.dp
        paint.color = Color.parseColor("#E7E7E7")
        // Each dash is 3dp long with a 5dp gap, and the pattern starts at phase 0.
        paint.pathEffect =
            DashPathEffect(floatArrayOf(3f.dp, 5f.dp), 0f)
        horizontalInset = 16.dp
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(0, 0, 0, 1.dp)
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The padding clip set below must not affect later drawing, so the canvas is saved here
        // and restored at the end.
        canvas.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        // Example: a 360dp-wide list with no padding and clipping off draws each line from 16dp to
        // 344dp.
        val startX = left + horizontalInset
        val endX = right - horizontalInset
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY lets the divider move with an item during add, remove or move
            // animations.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val startY = (bottom - 1.dp).toFloat()
            val stopY = bottom.toFloat()
            canvas.drawLine(startX.toFloat(), startY, endX.toFloat(), stopY, paint)
        }
        canvas.restore()
    }

}
