/*
 * A touch slider that keeps its level as a 0..1 fraction, draws it and reports the user's changes.
 * onDraw and onTouchEvent share one geometry: the thumb radius is half the view height, and the
 * track runs between the paddings, inset by that radius. A level of 0 or 1 therefore keeps the
 * thumb inside the view. Touches map the finger's x back to a fraction along that same track.
 */
package todo.plan.tomatotime.activity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A horizontal level bar for the widget's transparency. [setLevel] takes a fraction 0..1; the
 * observer is told the user's level as a percentage 0..100, on every drag step, with finish = true
 * when the finger lifts.
 */
class AlphaRenderLevelBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface LevelObserver {
        fun onLevelChanged(level: Float, fromUser: Boolean, finish: Boolean)
    }

    private var level = 0f
    private var observer: LevelObserver? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E0E0E0") }
    private val levelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#333333") }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val thumbEdgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    fun setLevelObserver(observer: LevelObserver?) {
        this.observer = observer
    }

    /** Shows the level given as a fraction 0..1; only the user's drags are reported. */
    fun setLevel(level: Float) {
        // Out-of-range input is clamped, for example 1.2 becomes 1, and no observer is called.
        this.level = level.coerceIn(0f, 1f)
        invalidate()
    }

    private fun thumbRadius(): Float = height / 2f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = thumbRadius()
        val left = paddingLeft + radius
        val right = width - paddingRight - radius
        val centerY = height / 2f
        // The track is a third of the height thick, with fully rounded ends.
        val trackHalf = height / 6f
        canvas.drawRoundRect(left, centerY - trackHalf, right, centerY + trackHalf, trackHalf, trackHalf, trackPaint)
        val x = left + (right - left) * level
        canvas.drawRoundRect(left, centerY - trackHalf, x, centerY + trackHalf, trackHalf, trackHalf, levelPaint)
        // The thumb is drawn 2 px inside the radius so that its 2 px outline stays within the
        // view's height.
        canvas.drawCircle(x, centerY, radius - 2f, thumbPaint)
        canvas.drawCircle(x, centerY, radius - 2f, thumbEdgePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val radius = thumbRadius()
        val left = paddingLeft + radius
        val right = width - paddingRight - radius
        // When padding and thumb leave no room for a track, touches are not taken.
        if (right <= left) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // The parent may not intercept during the drag, so a scrolling container cannot
                // take the gesture over; lifting the finger hands control back.
                parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
                // Worked case: width 300, height 30 and no padding give a track from 15 to 285. A
                // finger at 60 gives (60-15)/270 = 1/6, reported as about 16.67.
                level = ((event.x - left) / (right - left)).coerceIn(0f, 1f)
                invalidate()
                observer?.onLevelChanged(level * 100f, true, event.actionMasked == MotionEvent.ACTION_UP)
            }
            // A cancelled gesture only releases the parent; no finishing report is sent.
            MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        // Returning true for the down event keeps the rest of the gesture coming to this view.
        return true
    }
}
