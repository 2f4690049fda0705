/*
 * Blocks touches to its children on demand: while the flag is set, interception sends each gesture
 * to this layout's own onTouchEvent.
 */
package todo.plan.tomatotime.activity.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A FrameLayout that, once told to, takes every touch for itself so that its children get none.
 */
class InterruptFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var intercept = false

    /** While [intercept] is true the children receive no touch events. */
    fun setInterceptTouchEvent(intercept: Boolean) {
        this.intercept = intercept
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        intercept || super.onInterceptTouchEvent(ev)

    /**
     * Returning true while blocking keeps the whole gesture here, so it does not fall through to
     * views underneath.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean =
        super.onTouchEvent(event) || intercept
}
