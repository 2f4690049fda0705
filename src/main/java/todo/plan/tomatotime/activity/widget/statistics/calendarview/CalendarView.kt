package todo.plan.tomatotime.activity.widget.statistics.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ui.binding.CalendarViewLayoutBinding

/**
 * The month calendar: its year, month and week pages (cv_layout_calendar_view).
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = CalendarViewLayoutBinding.inflate(LayoutInflater.from(context), this)
}
