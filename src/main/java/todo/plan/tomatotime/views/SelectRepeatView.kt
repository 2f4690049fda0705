/*
 * Hosts a repeat-rule picker made of a type row and one swappable per-type picker. Choosing a type
 * runs showType, which replaces the picker, seeds it from rule when the prefixes match, and shows
 * or hides the function section. Height changes of that section go out through
 * functionLayoutHeightChanged, either from the layout listener or directly as 0 when the section
 * is hidden. Ensure reads the current picker's rule together with end, which the caller sets in
 * seconds.
 */
package todo.plan.tomatotime.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.repeat.MonthlyRepeatView
import app.repeat.YearlyRepeatView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.views.repeat.AbstractRepeatView
import todo.plan.tomatotime.views.repeat.DayRepeatView
import todo.plan.tomatotime.views.repeat.WeekRepeatView
import ui.binding.ViewRepeatSelectBinding
import ui.binding.ViewSelectBottomButtonsBinding

/**
 * Picks a repeat rule: the type row (none, daily, weekly, monthly, yearly) shows that type's picker
 * in the function section, over cancel / ensure buttons. Ensure gives the picked rule ("" for no
 * repeat) and the end.
 */
class SelectRepeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: ViewRepeatSelectBinding
    private val buttons: ViewSelectBottomButtonsBinding
    /**
     * The picker now shown; it is null while type 0 is selected, and ensure turns that into "".
     */
    private var repeatView: AbstractRepeatView? = null

    var onCancelClicked: (() -> Unit)? = null

    var onEnsureClicked: ((rule: String, end: Long) -> Unit)? = null

    /** Told the function section's height in pixels whenever it changes. */
    var functionLayoutHeightChanged: ((Int) -> Unit)? = null

    /** The rule shown; null means no repeat. */
    var rule: String? = null
        set(value) {
            field = value
            // Only the type row changes here. The picker reads this rule when showType next runs
            // for a matching type.
            binding.repeatTypeSelect.checkedType = typeOf(value)
        }

    var start: Long = 0L

    /** End of the repeat in seconds since the epoch; 0 means none. */
    var end: Long = 0L
        set(value) {
            field = value
            if (value > 0) {
                // Seconds times 1000 give the Date's milliseconds, and the default time zone
                // decides the day. A value of 0 or below leaves the previous text showing.
                binding.endTime.text = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(value * 1000))
            }
        }

    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)
        binding = ViewRepeatSelectBinding.inflate(inflater, this, true)
        // Inflated second, so in this vertical layout the buttons come after the type row and
        // function section.
        buttons = ViewSelectBottomButtonsBinding.inflate(inflater, this)
        // Every type change from the row rebuilds the picker through showType.
        binding.repeatTypeSelect.onTypeCheckChanged = { showType(it) }
        // Starts with no picker and a hidden function section until a type is chosen.
        showType(RepeatTypeSelectView.TYPE_0)
        // Fires on any layout change, but only a changed height is passed on.
        binding.functions.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            // told after the layout pass: a height set during layout would wait for the next one
            if (bottom - top != oldBottom - oldTop) post { functionLayoutHeightChanged?.invoke(bottom - top) }
        }
        buttons.cancel.setOnClickListener { onCancelClicked?.invoke() }
        buttons.ensure.setOnClickListener {
            // With no picker the rule is "". end is passed unchanged, and is 0 if never set.
            onEnsureClicked?.invoke(repeatView?.getRule() ?: "", end)
        }
    }

    /**
     * Maps a rule to its type by prefix; null or an unknown prefix falls back to type 0.
     */
    private fun typeOf(rule: String?): Int = when {
        rule == null -> RepeatTypeSelectView.TYPE_0
        rule.startsWith(TodoBean.RULE_PREFIX_DAILY) -> RepeatTypeSelectView.TYPE_1
        rule.startsWith(TodoBean.RULE_PREFIX_WEEKLY) -> RepeatTypeSelectView.TYPE_2
        rule.startsWith(TodoBean.RULE_PREFIX_MONTHLY) -> RepeatTypeSelectView.TYPE_3
        rule.startsWith(TodoBean.RULE_PREFIX_YEARLY) -> RepeatTypeSelectView.TYPE_4
        else -> RepeatTypeSelectView.TYPE_0
    }

    /** Puts the picker of this type in the function section, loaded with the rule if it fits. */
    private fun showType(type: Int) {
        // The old picker and any edits in it are dropped, so switching away and back reloads from
        // rule.
        binding.repeatContainer.removeAllViews()
        repeatView = when (type) {
            RepeatTypeSelectView.TYPE_1 -> DayRepeatView(context)
            RepeatTypeSelectView.TYPE_2 -> WeekRepeatView(context)
            RepeatTypeSelectView.TYPE_3 -> MonthlyRepeatView(context)
            RepeatTypeSelectView.TYPE_4 -> YearlyRepeatView(context)
            else -> null
        }
        repeatView?.let {
            // A stored weekly rule seeds WeekRepeatView, but picking daily gives DayRepeatView
            // null instead of a rule of another type.
            it.setInitRule(if (typeOf(rule) == type) rule else null)
            binding.repeatContainer.addView(it)
        }
        binding.functions.visibility = if (repeatView == null) View.GONE else View.VISIBLE
        // A GONE section gets no layout pass, so the listener above cannot report the drop; 0 is
        // sent here instead.
        if (repeatView == null) functionLayoutHeightChanged?.invoke(0)
    }
}
