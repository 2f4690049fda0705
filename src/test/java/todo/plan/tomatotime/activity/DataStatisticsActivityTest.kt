/*
 * Checks that the week and month reports count finished to-dos only inside last week and last
 * month. Each test stores to-dos finished on and just outside the range's edges, opens the
 * statistics screen, taps the report's tab and reads its finish_plan count. All times are Unix
 * seconds taken from local midnights.
 */
package todo.plan.tomatotime.activity

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dayreport.MonthReportFragment
import app.dayreport.WeekReportFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import todo.plan.tomatotime.R
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import java.util.Calendar

/** The statistics screen, started past the mine tab's login and VIP gate. */
@RunWith(RobolectricTestRunner::class)
class DataStatisticsActivityTest {
    /**
     * Seconds in a day.
     */
    private val day = 86400L

    private fun finishedAt(seconds: Long) = runBlocking {
        // Each to-do starts an hour before it is finished; only timeFinish is placed at the edges
        // under test.
        TodolistDatabase.insertTodoBeans(TodoBean("t$seconds", seconds - 3600, 0, null, null, 0L, null, timeFinish = seconds, finished = true))
    }

    private fun midnight(block: Calendar.() -> Unit) = Calendar.getInstance().apply {
        // The block moves the date first and the time of day is cleared after it, so the result is
        // that day's local midnight in seconds.
        block(); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis / 1000

    /** Starts the screen, taps the tab at [tab] and returns what the page's finish_plan shows once loaded. */
    private inline fun <reified F : Fragment> finishedShown(tab: Int): String {
        val activity = Robolectric.buildActivity(DataStatisticsActivity::class.java).setup().get()
        activity.findViewById<RecyclerView>(R.id.rv_data_tab).findViewHolderForAdapterPosition(tab)!!.itemView.performClick()
        val text = activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
            .requireView().findViewById<TextView>(R.id.finish_plan)
        // Polls up to 100 times, about two seconds, for a count other than empty or 0; if none
        // arrives the last text is returned and the assertion shows it.
        repeat(100) { if (text.text.isNotEmpty() && text.text != "0") return text.text.toString(); Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        return text.text.toString()
    }

    @Test
    fun weekReportCountsLastWeeksFinishedTodosUpToSundayNight() {
        // Walks back to this week's Monday, then seven days more, giving last week's Monday.
        val monday = midnight { while (get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) add(Calendar.DATE, -1); add(Calendar.DATE, -7) }
        // Of these five, the second before that Monday and this week's Monday fall outside; that
        // Monday, the Thursday and the last second of Sunday count, so 3.
        listOf(monday - 1, monday, monday + 3 * day, monday + 7 * day - 1, monday + 7 * day).forEach(::finishedAt)
        assertEquals("3", finishedShown<WeekReportFragment>(1))
    }

    @Test
    fun monthReportCountsLastMonthUpToItsLastSecond() {
        val first = midnight { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1) }
        val next = midnight { set(Calendar.DAY_OF_MONTH, 1) }
        // first - 1 ends the month before and next begins this month, so both fall outside; first
        // and next - 1 are the range's two ends, so 2.
        listOf(first - 1, first, next - 1, next).forEach(::finishedAt)
        assertEquals("2", finishedShown<MonthReportFragment>(2))
    }
}
