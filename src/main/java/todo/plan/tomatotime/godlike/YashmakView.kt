package todo.plan.tomatotime.godlike

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.view.dp
import java.lang.ref.WeakReference

/**
 * Draws a translucent circle whose radius grows or shrinks in steps driven by a main-thread
 * handler.
 */
class YashmakView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {
    var mRadius = 0f
    private var centerX = 0
    private var centerY = 0
    private val paint :Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val handler = YashmakViewHandler(this)

    init {
        // A layout skips its own onDraw unless drawing is enabled, so the circle is drawn without
        // a background too.
        setWillNotDraw(false)
    }

    /**
     * Message 1 shrinks the radius by one step every 50 ms until it is no longer above 0; a
     * growing loop still queued is stopped.
     */
    fun startShrinking(colorType: Int, x: Int, y: Int){
        centerX = x
        centerY = y
        when (colorType) {
            // An unknown colorType keeps the previous paint color.
            0 -> paint.color = Color.parseColor("#66FFD384")
            1 -> paint.color = Color.parseColor("#66FF9095")
            2 -> paint.color = Color.parseColor("#66A7C9B7")
            3 -> paint.color = Color.parseColor("#66B2BDF6")
        }
        handler.removeMessages(0)
        handler.sendEmptyMessage(1)
    }
    /**
     * Message 0 grows the radius by one step every 50 ms until it reaches at least maxRadius; a
     * shrinking loop still queued is stopped.
     */
    fun startGrowing(colorType: Int, x: Int, y: Int){
        centerX = x
        centerY = y
        when (colorType) {
            0 -> paint.color = Color.parseColor("#66FFD384")
            1 -> paint.color = Color.parseColor("#66FF9095")
            2 -> paint.color = Color.parseColor("#66A7C9B7")
            3 -> paint.color = Color.parseColor("#66B2BDF6")
        }
        handler.removeMessages(1)
        handler.sendEmptyMessage(0)
    }

    class YashmakViewHandler(view: YashmakView) : Handler(Looper.getMainLooper()){
        /**
         * A weak reference lets the view be freed while messages are still queued; the handler
         * then stops.
         */
        private val viewRef = WeakReference<YashmakView>(view)
        private companion object {
            private val maxRadius = 50F.dp
            private val stepSize = 1.5F.dp
        }

        override fun handleMessage(msg: Message) {
            val view = viewRef.get() ?: return
            when (msg.what) {
                0 -> {
                    if (view.mRadius < maxRadius){
                        view.mRadius += stepSize
                        view.invalidate()
                        sendEmptyMessageDelayed(0, 50)
                    }
                }
                1 -> {
                    // The loop stops after the first step that ends at or below 0, so the radius
                    // can end slightly negative.
                    if (view.mRadius > 0f){
                        view.mRadius -= stepSize
                        view.invalidate()
                        sendEmptyMessageDelayed(1, 50)
                    }
                }
            }
        }

    }


    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A centre with either coordinate at 0 is treated as unset and nothing is drawn.
        if (centerX != 0 && centerY != 0) {
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), mRadius, paint)
        }
    }
}
