/*
 * Shows repeat options as a row of text children, one of which is highlighted as checked. A tap
 * turns the tapped child's position into a type index, and assigning checkedType highlights that
 * option and reports it through onTypeCheckChanged.
 */
package todo.plan.tomatotime.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import todo.plan.tomatotime.R
import extensions.setTextColorHex

class RepeatTypeSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {

    var onTypeCheckChanged: ((Int) -> Unit)? = null

    /**
     * The value indexes the list of TextView children only, so dividers are skipped. Each
     * assignment, including one with the same value, recolors the options and invokes the
     * callback.
     */
    var checkedType: Int = TYPE_0
        set(value) {
            field = value
            selectText(children.filterIsInstance(TextView::class.java).toList()[value])
            onTypeCheckChanged?.invoke(value)
        }

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.view_select_repeat_type, this, true)
        // Uses the raw child list, not the TextView-filtered one, to highlight the default first
        // option; the callback is not invoked here.
        selectText(children.toList()[checkedType])
        children.filterIsInstance(TextView::class.java)
            .forEach { it.setOnClickListener(this) }
    }

    /**
     * Greys every option, then marks the given one. The cast fails for a child that is not a
     * TextView.
     */
    private fun selectText(textView: View) {
        children.filterIsInstance(TextView::class.java)
            .forEach { it.setTextColorHex("#010101") }
        (textView as TextView).setTextColorHex("#e48484")
    }

    /**
     * Example: the third option at child index 4 gives 4 / 2 = 2.
     */
    override fun onClick(v: View) {
        val chosen = v
        // Each option is followed by a divider child, so two children per type
        checkedType = (children.indexOf(chosen) / 2)
    }

    companion object {
        const val TYPE_0 = 0
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
    }
}
