/*
 * A Robolectric test of deleting a repeating to-do from its edit screen. A daily series is
 * inserted, and deleteFromEditScreen opens one occurrence, taps delete, picks all or part in the
 * RepeatChoiceDialog and confirms. The occurrences that remain on four days, and the series' end,
 * then show what each choice removed.
 */
package todo.edit

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.dialog.RepeatChoiceDialog
import detail.DetailNavigator
import detail.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import java.util.Calendar

/** Deleting from the edit screen: an occurrence of a series asks "all" or "this and later". */
@RunWith(RobolectricTestRunner::class)
class TodoDeleteHelperTest {
    /**
     * Seconds in a day; all dates here are epoch seconds.
     */
    private val day = 86400L
    /**
     * Local midnight of the set date in epoch seconds, used as the series' begin; milliseconds are
     * cleared so the value is exact.
     */
    private val monday = Calendar.getInstance().run {
        set(2026, Calendar.DECEMBER, 14, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis / 1000
    }

    private fun planned(date: Long) = runBlocking { TodolistDatabase.getPlanedOneTodos(date) }

    private fun deleteFromEditScreen(todo: TodoBean, all: Boolean) {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        DetailNavigator.open(host, todo)
        val edit = Robolectric.buildActivity(EditTodoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idleUntil { edit.binding.title.text.isNotEmpty() }
        edit.binding.delete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = edit.supportFragmentManager.fragments.filterIsInstance<RepeatChoiceDialog>().single()
        (if (all) dialog.binding.all else dialog.binding.part).performClick()
        dialog.binding.ok.performClick()
        idleUntil { edit.isFinishing }
    }

    @Test
    fun thisAndLaterEndsTheSeriesAtTheOccurrenceAndAllRemovesIt() {
        val series = TodoBean("打卡", monday, TodoBean.TYPE_URGENT_IMPORTANT, null, null, 0L, "RRULE:FREQ=DAILY;INTERVAL=1")
        runBlocking { TodoInsertHelper.insert(series) }
        (0 until 4).forEach { planned(monday + it * day) }

        // Deleting the third day's occurrence with the part choice keeps days 0 and 1, and sets
        // the series' end to monday + 2 * day.
        deleteFromEditScreen(planned(monday + 2 * day)!!.single(), all = false)
        assertEquals(listOf(true, true, false, false), (0 until 4).map { planned(monday + it * day) != null })
        assertEquals(monday + 2 * day, runBlocking { TodolistDatabase.getTodoById(series.id) }!!.end)

        // Choosing all from the first occurrence removes the series row itself, leaving no to-dos.
        deleteFromEditScreen(planned(monday)!!.single(), all = true)
        assertNull(planned(monday))
        assertEquals(0, TodolistDatabase.getAllTodoBeansSize())
    }
}
