/*
 * Shows a month wheel (1 to 12) and a day wheel (1 to 31) and converts between their selection and
 * a yearly RRULE string. setInitRule stores the incoming rule and places both wheels from it, or
 * from today when it is null. getRule reads both wheels back into BYMONTH and BYMONTHDAY. The day
 * wheel always offers 31 days, whatever month is chosen.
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

class YearlyRepeatView constructor(context: Context, attrs: AttributeSet? = null) : AbstractRepeatView(context, attrs) {

    private val monthWheel: WheelView
    private val dayWheel: WheelView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_repeat_yearly, this, true)

        monthWheel = findViewById(R.id.month)
        val monthData = (1..12).toMutableList()
        monthWheel.setData(monthData)

        dayWheel = findViewById(R.id.day)
        val dayData = (1..31).toMutableList()
        dayWheel.setData(dayData)
    }

    private var initRule: String? = null

    override fun getInitRule(): String? = initRule

    override fun setInitRule(value: String?) {
            initRule = value

            val month1: Int
            val day1: Int
            if (value != null) {
                month1 = RecurrenceRules.parseYearlyMonth(value)
                day1 = RecurrenceRules.parseYearlyMonthDay(value)
            } else {
                val cal = DateUtils.nowCalendar
                // Calendar.MONTH counts from 0, so 1 is added to get the 1-based month that the
                // parsed rule values also use.
                month1 = cal.get(Calendar.MONTH) + 1
                day1 = cal.get(Calendar.DATE)
            }

            // Both values are 1-based while the wheel positions start at 0, so March 5 gives month
            // position 2 and day position 4.
            monthWheel.setDefaultPosition(month1 -1)
            dayWheel.setDefaultPosition(day1 -1)
        }

    override fun getRule(): String {
        // The wheels hold their values directly, so the selected items are the month and day
        // numbers written into the rule.
        val month1 = monthWheel.getCurrentItem() as Int
        val day1 = dayWheel.getCurrentItem() as Int

        return String.format("RRULE:FREQ=YEARLY;INTERVAL=1;BYMONTH=%d;BYMONTHDAY=%d", month1, day1)
    }
}
