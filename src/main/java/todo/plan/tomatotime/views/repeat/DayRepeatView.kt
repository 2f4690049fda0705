/*
 * Picks a daily repeat interval from a wheel of values 1 to 999, seeds the wheel from an existing
 * rule, and turns the current wheel value into an RRULE string.
 */
package todo.plan.tomatotime.views.repeat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.github.gzuliyujiang.wheelview.widget.WheelView
import todo.edit.RecurrenceRules
import todo.plan.tomatotime.R

class DayRepeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbstractRepeatView(context, attrs) {

    private var initRule: String? = null

    private val wheelView: WheelView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_repeat_daily, this, true)
        wheelView = findViewById(R.id.interval)
        wheelView.data = (1..999).toList()
    }

    override fun getInitRule(): String? = initRule

    override fun setInitRule(rule: String?) {
        initRule = rule
        val interval = rule?.let {
            RecurrenceRules.parseDailyInterval(rule)
        } ?: 1
        // Wheel position is the value minus one: an interval of 3 selects position 2, and no rule
        // selects position 0.
        wheelView.setDefaultPosition(interval - 1)
    }

    override fun getRule(): String {
        // For example a wheel value of 3 gives RRULE:FREQ=DAILY;INTERVAL=3.
        return "RRULE:FREQ=DAILY;INTERVAL=" + wheelView.getCurrentItem<Int>()
    }

}
