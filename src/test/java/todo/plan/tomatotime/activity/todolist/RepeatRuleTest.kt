/*
 * Checks repeat rules both through the screens and at the database level. A daily rule picked on
 * the edit screen is stored as an RRULE string and its to-do shows on the next day tapped in the
 * month grid; choosing no repeat in the add dialog stores a null rule; monthly and every-other-day
 * rules fall on the right days across month ends; and a weekly rule with an empty day list makes
 * daysUntilNext return 0 within a time limit. Days are built by date as local midnights in epoch
 * seconds and checked through getPlanedOneTodos, with titles compared as sets.
 */
package todo.plan.tomatotime.activity.todolist

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import app.helpers.DateUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import todo.edit.TodoRecurrence
import todo.plan.tomatotime.AppDriver
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Repeat rules: set by taps on the edit screen, and the days their occurrences fall on. */
@RunWith(RobolectricTestRunner::class)
class RepeatRuleTest {
    /**
     * Seconds per day, added to a midnight to step from day to day.
     */
    private val day = 86400L

    private fun date(year: Int, month: Int, dayOfMonth: Int) =
        Calendar.getInstance().run { clear(); set(year, month, dayOfMonth); timeInMillis / 1000 }

    /**
     * A null result for a day with nothing planned becomes an empty set.
     */
    private fun titles(date: Long) = runBlocking { TodolistDatabase.getPlanedOneTodos(date) }.orEmpty().map { it.title }.toSet()

    @Test
    fun dailyRuleSetOnTheEditScreenShowsOnTheNextDaysPage() {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi")
        TomatoPreferences.setAuthorized(true)
        val today = DateUtils.todayStartSeconds()
        runBlocking { TodolistDatabase.insertTodoBeans(TodoBean("跑步", today, TodoBean.TYPE_URGENT_IMPORTANT, null, null, 0L, null)) }
        val driver = AppDriver().start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // Opens the only to-do's edit screen, picks daily, confirms and saves.
        driver.tap("title").tap("repeatroot").tap("repeat_daily").tap("ensure").tap("save")
        // Saving may also store rows with a parent id; the series is the single row with none.
        val series = runBlocking { TodolistDatabase.getAllTodoBeans() }!!.single { it.pid == null }
        assertEquals("RRULE:FREQ=DAILY;INTERVAL=1", series.rule)

        // a tap on the next day of the month grid (Monday first; on a Sunday, the week's Saturday) pages the plan tab there
        val column = (Calendar.getInstance()[Calendar.DAY_OF_WEEK] + 5) % 7
        // The next day's column, except on Sunday, the last column, where it steps back to
        // Saturday's 5; Wednesday, column 2, targets 3.
        val target = if (column < 6) column + 1 else column - 1
        val grid = driver.find("dateview")
        // Window coordinates, matching the space in which the root view dispatches touches.
        val at = IntArray(2).also { grid.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Touches the middle of the target column, taking seven equal columns, at the grid's
            // vertical middle; both events share one timestamp.
            grid.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + grid.width * (target + 0.5f) / 7, at[1] + grid.height / 2f, 0))
        driver.settle()
        // The selected day moves by the column difference: one day forward, or one back on a
        // Sunday.
        assertEquals(today + (target - column) * day, CalendarManager.selectedTimestamp)
        assertEquals("跑步", (driver.find("title") as TextView).text.toString())
    }

    @Test
    fun noRepeatPickedInTheAddDialogSavesAOneDayTodo() {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi")
        TomatoPreferences.setAuthorized(true)
        val driver = AppDriver().start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // The first add opens the dialog and the last saves it after no repeat is confirmed.
        driver.tap("add").type("edittext", "写周报").tap("repeat").tap("repeat_none").tap("ensure").tap("add")
        val todo = runBlocking { TodolistDatabase.getAllTodoBeans() }!!.single()
        assertNull(todo.rule)
        // A one-day to-do is listed on its own begin day.
        assertEquals(setOf("写周报"), titles(todo.begin))
    }

    @Test
    fun occurrencesAcrossAMonthEnd() = runBlocking {
        val type = TodoBean.TYPE_URGENT_IMPORTANT
        // Starts on January 31 with a monthly rule on day 31.
        TodolistDatabase.insertTodoBeans(TodoBean("交房租", date(2027, Calendar.JANUARY, 31), type, null, null, 0L, "RRULE:FREQ=MONTHLY;INTERVAL=1;BYMONTHDAY=31"))
        val jan30 = date(2027, Calendar.JANUARY, 30)
        // Every other day from January 30.
        TodolistDatabase.insertTodoBeans(TodoBean("跑步", jan30, type, null, null, 0L, "RRULE:FREQ=DAILY;INTERVAL=2"))

        // on the 31st only in months that have one: not moved to February's last day or to March 1st
        val days = listOf(date(2027, Calendar.JANUARY, 31), date(2027, Calendar.FEBRUARY, 28), date(2027, Calendar.MARCH, 1),
            date(2027, Calendar.MARCH, 31), date(2027, Calendar.APRIL, 30), date(2027, Calendar.MAY, 1), date(2027, Calendar.MAY, 31))
        assertEquals(listOf(true, false, false, true, false, false, true), days.map { "交房租" in titles(it) })
        // every other day counts on over the ends of January and February: Jan 30, Feb 1, Feb 3 ... Feb 27, Mar 1
        assertEquals(listOf(true, false, true, false), (0..3).map { "跑步" in titles(jan30 + it * day) })
        // February 28 is 29 days after January 30, an odd count, so no occurrence; March 1 is 30
        // days after, so it is one; March 2 is 31 days after, so it is not.
        assertEquals(listOf(false, true, false), listOf(Calendar.FEBRUARY to 28, Calendar.MARCH to 1, Calendar.MARCH to 2)
            .map { (m, d) -> "跑步" in titles(date(2027, m, d)) })
    }

    @Test
    fun aWeeklyRuleWithNoDaysLeftCountsNoDaysInsteadOfSearchingForever() {
        val monday = date(2027, Calendar.JANUARY, 4)
        // BYDAY= with nothing after it leaves the rule no weekday.
        val todo = TodoBean("空", monday, TodoBean.TYPE_URGENT_IMPORTANT, null, null, 0L, "RRULE:FREQ=WEEKLY;INTERVAL=1;BYDAY=")
        // A daemon thread, so a search that never ends cannot keep the JVM alive after the
        // timeout.
        val search = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }.submit<Int> { TodoRecurrence.daysUntilNext(todo, monday) }
        // get throws after 20 seconds, which fails the test instead of hanging it.
        assertEquals(0, search.get(20, TimeUnit.SECONDS))
    }
}
