/*
 * Builds a drag shadow from an inflated row that shows a toggle icon, a title and an add icon,
 * with finished items drawn grey and struck through. The row is filled once in init. During a
 * drag, onProvideShadowMetrics measures and lays the row out before onDrawShadow paints it onto
 * the shadow canvas.
 */
package ui

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import todo.plan.tomatotime.R
import app.ui.view.dp

abstract class DragShadowView(
    inflater: LayoutInflater, title: String, isFinished: Boolean,
    drawableToggle: Int, drawableAdd: Int
) : View.DragShadowBuilder() {
    @SuppressLint("InflateParams")
    private val contentView: View
    private val toggleImage: ImageView
    private val titleText: TextView
    private val addImage: ImageView

    init {
        // Because the parent is null, the root's layout params are ignored, and the size comes
        // only from the measure specs used later.
        contentView = inflater.inflate(R.layout.drag_shadow_view, null)
        toggleImage = contentView.findViewById(R.id.toggle)
        titleText = contentView.findViewById(R.id.title)
        addImage = contentView.findViewById(R.id.button)
        toggleImage.setImageResource(drawableToggle)
        titleText.text = title
        if (isFinished) {
            titleText.setTextColor(Color.parseColor("#6D6E72"))
            titleText.paintFlags = titleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            titleText.setTextColor(Color.parseColor("#010101"))
            // Clears only the strike-through bit and keeps the other paint flags.
            titleText.paintFlags =
                titleText.paintFlags and (Paint.STRIKE_THRU_TEXT_FLAG).inv()
        }
        addImage.setImageResource(drawableAdd)
    }

    override fun onDrawShadow(canvas: Canvas?) {
        contentView.draw(canvas)
    }

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        // AT_MOST lets the row be smaller than 170 by 60 dp but caps it there. Without this
        // measure and layout, the view would draw at zero size.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(170.dp, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(60.dp, View.MeasureSpec.AT_MOST)
        )
        contentView.layout(
            0, 0,
            contentView.measuredWidth, contentView.measuredHeight
        )
        outShadowSize.set(contentView.measuredWidth, contentView.measuredHeight)
        // The touch point is the centre of the shadow, so a 160 by 50 px shadow is held at (80,
        // 25) under the finger.
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }
}
