/*
 * Shows a 1 to 31 day-of-month wheel and converts between its selection and a monthly RRULE
 * string. setInitRule places the wheel from an existing rule, or from today's date when there is
 * none, and getRule builds a new rule from the current selection.
 */
package app.repeat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.github.gzuliyujiang.wheelview.widget.WheelView
import app.helpers.DateUtils
import java.util.Calendar
import todo.edit.RecurrenceRules
import todo.plan.tomatotime.R
import todo.plan.tomatotime.views.repeat.AbstractRepeatView

class MonthlyRepeatView constructor(context: Context, attrs: AttributeSet? = null) : AbstractRepeatView(context, attrs) {

    private val dayWheel: WheelView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_repeat_monthly, this, true)

        dayWheel = findViewById(R.id.day)

        val dayData = (1..31).toMutableList()
        dayWheel.setData(dayData)
    }

    private var initRule: String? = null

    override fun getInitRule(): String? = initRule

    override fun setInitRule(value: String?) {
            initRule = value

            // The trailing minus 1 applies to either branch, turning a day into a wheel index:
            // BYMONTHDAY 15 gives position 14.
            val day1: Int = if (value != null) {
                RecurrenceRules.parseMonthlyDay(value)
            } else {
                DateUtils.nowCalendar.get(Calendar.DATE)
            } - 1
            dayWheel.setDefaultPosition(day1)
        }

    override fun getRule(): String {
        // The wheel holds the Int values 1 to 31 themselves, so the item is already the day number
        // and needs no +1.
        val day1 = dayWheel.getCurrentItem() as Int

        return String.format("RRULE:FREQ=MONTHLY;INTERVAL=1;BYMONTHDAY=%d", day1)
    }
}
