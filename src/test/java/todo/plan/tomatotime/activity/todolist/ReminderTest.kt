package todo.plan.tomatotime.activity.todolist

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.DateUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.CalendarProviderStandIn
import todo.plan.tomatotime.AppDriver
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.SyncCalendarRemindersActivity
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.idleUntil

/** A to-do's reminder as an event with a reminder in the phone's calendar (the stand-in provider). */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    private lateinit var driver: AppDriver
    private val todo = TodoBean("交报告", DateUtils.todayStartSeconds(), TodoBean.TYPE_URGENT_IMPORTANT, null, null, 0L, null)

    @Before
    fun start() {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi")
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        shadowOf(app).grantPermissions(*permissions)
        TomatoPreferences.setAuthorized(true)
        runBlocking { TodolistDatabase.insertTodoBeans(todo) }
        driver = AppDriver().start(Intent(app, MainActivity::class.java))
    }

    /**
     * Counts the rows of uri whose column equals id.
     */
    private fun rows(uri: Uri, column: String, id: Long) =
        app.contentResolver.query(uri, null, "$column=?", arrayOf("$id"), null)!!.use { it.count }

    /**
     * Pairs the event's rows with its reminder rows: [1, 1] means one event with one reminder, and
     * [0, 0] means both are gone.
     */
    private fun calendarRows(event: Long) = listOf(rows(CalendarContract.Events.CONTENT_URI, CalendarContract.Events._ID, event),
        rows(CalendarContract.Reminders.CONTENT_URI, CalendarContract.Reminders.EVENT_ID, event))

    /**
     * The single stored to-do, or null when there are none or more than one.
     */
    private fun stored() = TodolistDatabase.getAllTodoBeans().orEmpty().singleOrNull()

    /**
     * Reads one column of the row with the given _ID, in either the events or the calendars table,
     * since both are filtered by that column.
     */
    private fun column(uri: Uri, id: Long, column: String) =
        app.contentResolver.query(uri, arrayOf(column), "${CalendarContract.Events._ID}=?", arrayOf("$id"), null)!!
            .use { it.moveToFirst(); it.getString(0) }

    @Test
    fun reminderSetOnTheEditScreenIsInTheCalendarUntilTheTodoIsDeleted() {
        // the phone has a calendar of another account already; the app's events go into one of its own
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars.ACCOUNT_NAME, "me@example.com")
            put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.example")
        })
        // Opens the to-do, opens the reminder picker, confirms it and saves.
        driver.tap("title").tap("clockroot").tap("ensure").tap("save")
        // Waits until the saved to-do holds a positive event id.
        idleUntil { stored()?.calendar?.let { it > 0 } == true }
        val event = stored()!!.calendar
        assertTrue(stored()!!.clock > 0)
        assertEquals(listOf(1, 1), calendarRows(event))
        val calendar = column(CalendarContract.Events.CONTENT_URI, event, CalendarContract.Events.CALENDAR_ID).toLong()
        // The event's calendar has the app's package as its account type, so the other account's
        // calendar was not used.
        assertEquals("todo.plan.tomatotime", column(CalendarContract.Calendars.CONTENT_URI, calendar, CalendarContract.Calendars.ACCOUNT_TYPE))

        driver.tap("title").tap("delete").tap("ok")
        idleUntil { stored() == null }
        assertEquals(listOf(0, 0), calendarRows(event))
    }

    @Test
    fun repairScreenFromTheMineTabWritesRemindersMadeWithoutThePermission() {
        // a reminder without its event, as one saved while the calendar permission was off
        runBlocking { TodolistDatabase.updateTodoBean(stored()!!.apply { clock = DateUtils.currentSeconds() + 3600 }) }

        driver.tap("root_mine")
        val grid = driver.find("rv_mine") as RecyclerView
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title).text == "提醒修复" }.performClick()
        driver.settle()
        assertTrue(driver.activity is SyncCalendarRemindersActivity)
        // Tapping tv_sync runs the repair; the to-do should then get an event id, with one event
        // and one reminder in the provider.
        driver.tap("tv_sync")
        idleUntil { stored()!!.calendar > 0 }
        assertEquals(listOf(1, 1), calendarRows(stored()!!.calendar))
    }
}
