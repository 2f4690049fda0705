/*
 * A tappable row of an icon and a label that switches between two states, kept in the view's tag
 * as OPEN_TAG or CLOSE_TAG. Each tap flips the state, swaps the label text and icon, and reports
 * the new hidden flag to mHideStatusChangeListener. setHidden applies a state from code without
 * notifying the listener, so later taps continue from whatever state it set.
 */
package todo.plan.tomatotime.activity.fragment

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.view.dp
import todo.plan.tomatotime.R

class StatusToggle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val ivIcon = ImageView(context)
    private val tvLabel = TextView(context)
    var mHideStatusChangeListener: HideStatusChangeListener? = null

    /**
     * A fun interface, so callers can assign a lambda.
     */
    fun interface HideStatusChangeListener {
        fun onHideStatusChanged(hide: Boolean)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(0, 0, 1.dp, 0)
        ivIcon.setImageResource(R.drawable.plan_hide_open)
        ivIcon.scaleType = ImageView.ScaleType.CENTER
        addView(ivIcon)
        // The starting text and icon match OPEN_TAG, meaning not hidden.
        tvLabel.text = "显示已打卡"
        tvLabel.setTextColor(Color.parseColor("#010101"))
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        // Resources.getFont exists only from API 26, so older devices keep the default typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tvLabel.typeface = tvLabel.resources.getFont(R.font.a1)
        }
        tvLabel.includeFontPadding = false
        val lp = LayoutParams(-2, -2)
        lp.setMargins(1.dp, 0, 0, 0)
        addView(tvLabel, lp)
        // The view tag holds the current state
        tag = OPEN_TAG
        setOnClickListener {
            // OPEN means items are shown, so a tap from OPEN reports hidden as true, and a tap
            // from any other tag reports false.
            if (tag == OPEN_TAG) {
                tvLabel.text = "隐藏已打卡"
                ivIcon.setImageResource(R.drawable.plan_hide_close)
                tag = CLOSE_TAG
                mHideStatusChangeListener?.onHideStatusChanged(true)
            } else {
                tvLabel.text = "显示已打卡"
                ivIcon.setImageResource(R.drawable.plan_hide_open)
                tag = OPEN_TAG
                mHideStatusChangeListener?.onHideStatusChanged(false)
            }
        }
    }

    /**
     * Keeps the text, icon and tag in the same pairs that the click handler uses, so a later tap
     * flips correctly.
     */
    fun setHidden(hidden: Boolean) {
        if (hidden) {
            tvLabel.text = "隐藏已打卡"
            ivIcon.setImageResource(R.drawable.plan_hide_close)
            tag = CLOSE_TAG
        } else {
            tvLabel.text = "显示已打卡"
            ivIcon.setImageResource(R.drawable.plan_hide_open)
            tag = OPEN_TAG
        }
    }

    private companion object {
        private const val OPEN_TAG = "OPEN"

        private const val CLOSE_TAG = "CLOSE"
    }
}
