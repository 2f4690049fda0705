/*
 * Stand-in for the CalendarView library's YearViewPager (com.haibin.calendarview, vendored by the app under this
 * package; no registry here serves it): the month grid and the picked day or range, with only the members
 * CalendarDialog calls.
 */
package todo.plan.tomatotime.activity.widget.statistics.calendarview

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The year pages of [CalendarView].
 */
class YearViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs)
