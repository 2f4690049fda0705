/*
 * Edits a weekly repeat rule through a row of day buttons, each child tagged with a two-letter day
 * code. Selections live in selectedDays: setInitRule seeds the set from a rule or from today,
 * clicks toggle entries, and updateDayButtons restyles every child after each change. getRule
 * sorts the set Monday first and emits an RRULE.
 */
package todo.plan.tomatotime.views.repeat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import extensions.setTextColorHex
import todo.edit.RecurrenceRules
import todo.plan.tomatotime.R
import app.helpers.DateUtils
import java.util.Calendar

class WeekRepeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbstractRepeatView(context, attrs), View.OnClickListener {

    private var initRule: String? = null

    /**
     * Compared against each child's tag, so the stored codes must match the layout's tags exactly.
     */
    private val selectedDays: MutableSet<String> = LinkedHashSet()

    companion object {
        private val DAYS = arrayOf("SU", "MO", "TU", "WE", "TH", "FR", "SA")

        // Sorts days Monday first
        private val DAY_ORDER = Comparator<String> { day1: String, day2: String ->
            val order = arrayOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")
            order.indexOf(day1).compareTo(order.indexOf(day2))
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_repeat_weekly, this, true)
        children.forEach {
            it.setOnClickListener(this)
        }
    }

    override fun getInitRule(): String? = initRule

    override fun setInitRule(rule: String?) {
        initRule = rule
        if (rule != null) {
            val days = RecurrenceRules.parseWeeklyDays(rule)
            selectedDays.addAll(days)
        } else {
            val calendar = DateUtils.nowCalendar
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); adding 6 and taking mod 7 maps
            // Sunday to 0 and Monday to 1, matching the DAYS indices.
            val today = (calendar.get(Calendar.DAY_OF_WEEK) + 6) % 7
            selectedDays.add(DAYS[today])
        }
        updateDayButtons()
    }

    override fun getRule(): String {
        // Example: {SU, MO} becomes MO,SU; an empty set yields BYDAY= with no days after it.
        val daysList = selectedDays.sortedWith(DAY_ORDER)
        return String.format("RRULE:FREQ=WEEKLY;INTERVAL=1;BYDAY=%s", daysList.joinToString(","))
    }

    override fun onClick(v: View) {
        // Every clicked child must carry a String tag, or this cast throws.
        val tag = v.tag as String
        if (selectedDays.contains(tag)) {
            selectedDays.remove(tag)
        } else {
            selectedDays.add(tag)
        }
        updateDayButtons()
    }

    private fun updateDayButtons() {
        this.children.forEach { child ->
            val tag = (child as TextView).tag
            if (selectedDays.contains(tag)) {
                child.setBackgroundResource(R.drawable.week_index_checked_background)
                child.setTextColorHex("#FFFFFF")
            } else {
                child.setBackgroundResource(R.drawable.week_index_uncheck_background)
                child.setTextColorHex("#010101")
            }
        }
    }
}
