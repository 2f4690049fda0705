/*
 * Provides a ConstraintLayout that resizes its child date view with vertical drags.
 * dispatchTouchEvent records each gesture's start point and decides its direction once movement
 * passes the touch slop. A vertical decision makes onInterceptTouchEvent take the gesture from the
 * children, so onTouchEvent resizes the view. On release, the view animates to the resting height
 * nearest to where the fling velocity would carry it. Each height change is reported to listeners
 * as a fraction.
 */
package todo.plan.tomatotime.activity.fragment.todolist.plan.date

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.graphics.BackOutInterpolator
import app.ui.graphics.BoardStyle
import app.ui.graphics.FloatListener
import app.guide.GuidePrefs
import app.ui.overlay.GuideReceiver
import todo.plan.tomatotime.R
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min

class DragContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {
    companion object {
        const private val LOG_TAG = "_TL_DC_"
        /**
         * Length of the snap animation used by setDateViewToSpecifiedHeight.
         */
        const private val ANIMATION_DURATION_MS = 500
    }

    private val viewConfiguration: ViewConfiguration
    private val touchSlop: Int
    /**
     * Collects the movements that reach onTouchEvent and is cleared on each ACTION_UP, so each
     * release measures only its own gesture.
     */
    private val velocityTracker: VelocityTracker = VelocityTracker.obtain()

    /**
     * Assigned in onFinishInflate, so the inflated layout must contain R.id.dateview before any
     * touch or height call.
     */
    private lateinit var dateView: DateView

    private var downX = 0f
    private var downY = 0f
    /**
     * The date view height at ACTION_DOWN; drag heights are offsets from it.
     */
    private var startHeight = 0

    /**
     * Stays decided from the first slop-crossing move until ACTION_UP resets it to STATICAL.
     */
    var mSlideDirection = SlideDirection.STATICAL

    /**
     * Receives values from 0 to 0.5 on every drag or animation step.
     */
    var mBlackChangeListeners = mutableListOf<FloatListener>()

    init {
        viewConfiguration = ViewConfiguration.get(context)
        // 获取判断拖拽是否生效的最小移动距离
        touchSlop = viewConfiguration.scaledTouchSlop
    }

    private fun notifyHeightChanged() {
        val height = dateView.layoutParams.height

        // Clamped share of the range from padding to boardSize; e.g. with padding 20 and boardSize
        // 220, height 120 gives 100/200 = 0.5, and listeners get 0.25; heights above boardSize
        // give 1, then 0.5.
        val percent = min(1.0f,
            max(0.0f,
                1.0f * (height - BoardStyle.padding) / (BoardStyle.boardSize - BoardStyle.padding)))

        for (heightChangeListener in mBlackChangeListeners) {
            // 修正一下视觉特效
            heightChangeListener.onValueChanged(percent / 2.0f)
        }
    }

    private fun applyAnimatedHeight(animator: ValueAnimator) {
        val params = dateView.layoutParams
        val value = animator.animatedValue as Int
        params.height = value
        dateView.layoutParams = params
        notifyHeightChanged()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                // Recorded here, before children see the event, so a gesture intercepted later
                // still has its origin.
                startHeight = dateView.layoutParams.height
            }

            MotionEvent.ACTION_MOVE -> {
                val dY = ev.rawY - downY

                if (mSlideDirection == SlideDirection.STATICAL) {
                    val dX = ev.rawX - downX

                    // Horizontal is tested first, so a move past the slop on both axes counts as
                    // horizontal.
                    if (dX.absoluteValue > touchSlop) {
                        mSlideDirection = SlideDirection.HORIZONTAL
                    } else if (dY.absoluteValue > touchSlop) {
                        mSlideDirection = SlideDirection.VERTICAL
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                mSlideDirection = SlideDirection.STATICAL
            }
        }

        // 如果 return false 就会无法接受 touchstart
        return super.dispatchTouchEvent(ev)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        dateView = findViewById(R.id.dateview)
    }

    /**
     * Once a gesture is vertical, returning true sends its remaining events to onTouchEvent
     * instead of the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 尝试截许可
        return if (mSlideDirection == SlideDirection.VERTICAL) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        velocityTracker.addMovement(event)

        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val params = dateView.layoutParams
                // Height follows the finger from the start height; e.g. start 200 and dragged down
                // 80 gives 280, then clamped between padding and FULL_DATE_ROW.
                var newHeight = startHeight + (event.rawY - downY).toInt()
                if (newHeight < BoardStyle.padding) {
                    newHeight = BoardStyle.padding
                } else if (newHeight > BoardStyle.FULL_DATE_ROW) {
                    newHeight = BoardStyle.FULL_DATE_ROW
                }
                params.height = newHeight
                dateView.layoutParams = params
                notifyHeightChanged()
            }

            MotionEvent.ACTION_UP -> {
                // 单位: 像素每秒
                velocityTracker.computeCurrentVelocity(1000, viewConfiguration.scaledMaximumFlingVelocity.toFloat())
                // Y 轴方向上的速度
                val velocityY = velocityTracker.yVelocity

                Log.i(
                    LOG_TAG, "当前 Y 轴方向上的速度为 $velocityY " + "根据该速度最终移动距离为 ${0.5f * velocityY}"
                )
                // 清空
                velocityTracker.clear()

                val height = dateView.layoutParams.height
                // Projects half a second of travel; e.g. height 300 with velocity 400 gives 500 as
                // the estimate.
                val estimateHeight = height + 0.5f * velocityY
                Log.i(LOG_TAG, "当前容器的高度为 $height 过度高度为 $estimateHeight")

                // 各停靠高度及其与预估高度的距离
                val scoreMap = listOf(
                    Pair(BoardStyle.padding, (estimateHeight - BoardStyle.padding).absoluteValue),
                    Pair(BoardStyle.boardSize, (estimateHeight - BoardStyle.boardSize).absoluteValue),
                    Pair(BoardStyle.FULL_DATE_ROW, (estimateHeight - BoardStyle.FULL_DATE_ROW).absoluteValue),
                )

                // The list always has three entries, so a minimum exists; on a tie the first entry
                // wins, in the order padding, boardSize, FULL_DATE_ROW.
                val sorted = scoreMap.minByOrNull { (_, v) -> v }!!

                setDateViewToSpecifiedHeight(sorted.first)
            }
        }

        // Consumes every event that reaches this view.
        return true
    }

    /**
     * Animates from the current height to the target over 500 ms with an overshooting
     * interpolator; each frame goes through applyAnimatedHeight, so listeners follow the
     * animation.
     */
    fun setDateViewToSpecifiedHeight(targetHeight: Int) {
        // 引导未完成且未收起时通知引导层
        if (!GuidePrefs.isScrollOver && targetHeight != BoardStyle.padding) {
            GuideReceiver.sendAction(context, "ACTION_CALENDAR_FUCKING")
        }
        ValueAnimator.ofInt(dateView.layoutParams.height, targetHeight)?.let {
            it.duration = ANIMATION_DURATION_MS.toLong()
            it.interpolator = BackOutInterpolator()
            it.addUpdateListener { animation -> applyAnimatedHeight(animation) }
            it.start()
        }
    }

}
