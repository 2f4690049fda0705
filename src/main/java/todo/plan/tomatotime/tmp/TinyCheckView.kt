/*
 * Image view that works as a small checkbox, switching between two drawables on each click. The
 * constructor reads both drawables and the starting state from the TinyCheckView styleable
 * attributes. Clicks and direct calls both go through setChecked, which swaps the image and
 * notifies the listener.
 */
package todo.plan.tomatotime.tmp

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import todo.plan.tomatotime.R

class TinyCheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs), View.OnClickListener {
    private var checked = false
    var drawableChecked: Drawable? = null
    var drawableUncheck: Drawable? = null
    var onCheckChangeListener: OnCheckChangeListener? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TinyCheckView)
        drawableChecked = ta.getDrawable(1)
        drawableUncheck = ta.getDrawable(2)
        checked = ta.getBoolean(0, false)
        ta.recycle()
        // This runs before any listener can be assigned, so the initial state notifies no one.
        setChecked(checked)
        setOnClickListener(this)
    }

    fun isChecked() = checked

    override fun onClick(v: View) {
        checked = !checked
        setChecked(checked)
    }

    fun setChecked(boolean: Boolean) {
        checked = boolean
        setImageDrawable(if (checked) drawableChecked else drawableUncheck)
        // The listener is called even when the new value equals the old one.
        onCheckChangeListener?.onCheckChanged(this, boolean)
    }

    interface OnCheckChangeListener {
        fun onCheckChanged(view: TinyCheckView, checked: Boolean)
    }
}
