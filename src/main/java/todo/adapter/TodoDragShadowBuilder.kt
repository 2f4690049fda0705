package todo.adapter

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.view.dp
import todo.plan.tomatotime.R
import todo.plan.tomatotime.database.bean.TodoBean

/**
 * Drag shadow showing a todo's check icon, title and add button.
 */
class TodoDragShadowBuilder(inflater: LayoutInflater, bean: TodoBean, uiEntity: UiEntity) :
    View.DragShadowBuilder() {

    /**
     * Inflated with no parent because the view is never attached. It is only measured and drawn
     * onto the shadow canvas.
     */
    @SuppressLint("InflateParams")
    private val shadowView = inflater.inflate(R.layout.drag_shadow_view, null)
    private val toggleView = shadowView.findViewById<ImageView>(R.id.toggle)
    private val titleView = shadowView.findViewById<TextView>(R.id.title)
    private val buttonView = shadowView.findViewById<ImageView>(R.id.button)

    init {
        toggleView.setImageResource(if (bean.finished) uiEntity.iconDrawableChecked else uiEntity.iconDrawableUncheck)
        titleView.text = bean.title
        if (bean.finished) {
            titleView.setTextColor(Color.parseColor("#6D6E72"))
            titleView.paintFlags = titleView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            titleView.setTextColor(Color.parseColor("#010101"))
            titleView.paintFlags = titleView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        buttonView.setImageResource(uiEntity.dragShadowAddDrawable)
    }

    override fun onDrawShadow(canvas: Canvas?) {
        shadowView.draw(canvas)
    }

    override fun onProvideShadowMetrics(
        outShadowSize: Point,
        outShadowTouchPoint: Point
    ) {
        // AT_MOST caps the shadow at 170dp by 60dp and lets smaller content make it smaller.
        shadowView.measure(
            View.MeasureSpec.makeMeasureSpec(
                170.dp,
                View.MeasureSpec.AT_MOST
            ),
            View.MeasureSpec.makeMeasureSpec(60.dp, View.MeasureSpec.AT_MOST)
        )
        shadowView.layout(0, 0, shadowView.measuredWidth, shadowView.measuredHeight)
        outShadowSize.set(shadowView.measuredWidth, shadowView.measuredHeight)
        // The touch point is the centre: for example, a shadow 340 by 120 pixels is held at (170,
        // 60).
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }

}
