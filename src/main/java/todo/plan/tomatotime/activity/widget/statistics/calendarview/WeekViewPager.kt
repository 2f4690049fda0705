package todo.plan.tomatotime.activity.widget.statistics.calendarview

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The week pages of [CalendarView].
 */
class WeekViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs)
