/*
 * Tests the focus page under Robolectric by opening it (from a to-do's edit screen, or with no
 * task), tapping its controls, moving the main looper's clock and reading the saved records and
 * the to-do's total back from the database. The helpers build the page, fetch the dialogs it shows
 * and start the end-detail activity it launches, so each test walks one page through start, pause,
 * end and the dialogs in a user's order. Database reads block through runBlocking, and idleUntil
 * waits for results that background work posts back to the main looper.
 */
package app.absorbed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.dialog.EndAbsorbedDialog
import dialog.TodoPickerDialog
import dialog.TomatoPromptDialog
import dialog.TomatoRestTimingDialog
import dialog.TomatoSaveDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import detail.DetailNavigator
import todo.edit.EditTodoActivity
import todo.edit.TodoInsertHelper
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.fragment.absorbed.ui.AbsorbedAddEditRecordActivity
import todo.plan.tomatotime.activity.fragment.absorbed.ui.AbsorbedEndDetailActivity
import todo.plan.tomatotime.idleUntil
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import java.time.Duration

/** The focus page opened for a to-do: count-up and tomato sessions, their rests, and what they save. */
@RunWith(RobolectricTestRunner::class)
class FocusTest {
    private val main get() = shadowOf(Looper.getMainLooper())

    /**
     * Moves the paused main looper's clock n minutes ahead and runs what falls due, so the page's
     * timers fire with no real wait.
     */
    private fun minutes(n: Long) = main.idleFor(Duration.ofMinutes(n))

    /**
     * The insert finishes before the bean is returned, so the page and the lookups by id can find
     * it.
     */
    private fun todo(title: String, begin: Long = 0L) =
        TodoBean(title, begin, TodoBean.TYPE_URGENT_IMPORTANT, null, null, 0L, null).also { runBlocking { TodoInsertHelper.insert(it) } }

    /**
     * A null result becomes an empty list, so a test that expects no records compares lists
     * instead of failing on null.
     */
    private fun records() = runBlocking { TodolistDatabase.getAllAbsorbedRecord() }.orEmpty().toList()

    /**
     * Reads the to-do again by id, because the bean the test holds doesn't see the page's updates;
     * !! fails the test if the row is gone.
     */
    private fun focusTotal(todo: TodoBean) = runBlocking { TodolistDatabase.getTodoById(todo.id) }!!.absorbedTotal

    /** Opens the focus page from the to-do's edit screen (its focus row), or with no task. */
    private fun focusPage(todo: TodoBean?): AbsorbedFragment {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = if (todo == null) Intent(host, AbsorbedActivity::class.java) else {
            // With a to-do the test takes the app's own path, through the detail navigator and the
            // edit screen's focus row, so the page gets the intent the app builds.
            DetailNavigator.open(host, todo)
            val edit = Robolectric.buildActivity(EditTodoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            // The edit screen sets this listener only after it has loaded, so a click before then
            // would do nothing.
            idleUntil { edit.binding.absorbed.hasOnClickListeners() }
            edit.binding.absorbed.performClick()
            shadowOf(edit).nextStartedActivity
        }
        val activity = Robolectric.buildActivity(AbsorbedActivity::class.java, intent).setup().get()
        // Lets the fragment's start-up work run before its views are read.
        main.idle()
        // single() fails the test if the activity holds any other fragment.
        return activity.supportFragmentManager.fragments.single() as AbsorbedFragment
    }

    private inline fun <reified T : Fragment> dialog(page: AbsorbedFragment): T {
        main.idle()
        // A dialog may be added to the page's child manager or to its activity's, so both are
        // searched; last() picks the newest of that type.
        return (page.childFragmentManager.fragments + page.parentFragmentManager.fragments).filterIsInstance<T>().last()
    }

    /** Waits for the end detail the page opens and starts it. */
    private fun endDetail(page: AbsorbedFragment): AbsorbedEndDetailActivity {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the lambda keeps it the first time
        // it appears.
        idleUntil { shadowOf(page.requireActivity()).nextStartedActivity?.also { next = it } != null }
        return Robolectric.buildActivity(AbsorbedEndDetailActivity::class.java, next).setup().get()
    }

    @Test
    fun countUpSessionIsSavedOnItsTodoAndShown() {
        val book = todo("读书")
        val page = focusPage(book)
        val b = page.binding
        assertEquals("读书", b.associatedTaskText.text.toString())
        b.rlStartAssociated.performClick()
        assertEquals(View.VISIBLE, b.clEndPause.visibility)
        b.pauseText.performClick()
        assertEquals("继续专注", b.associatedText.text.toString())
        assertEquals(View.VISIBLE, b.rlStartAssociated.visibility)
        b.rlStartAssociated.performClick()
        assertEquals(View.VISIBLE, b.clEndPause.visibility)
        b.mClockView.currentSeconds = 150 // the dial counts seconds on its own timer thread
        // started 150 s of focus and 3725 s of pause ago: the pause is 1 hour, 2 minutes and some seconds
        TomatoPreferences.positiveStartTime = System.currentTimeMillis() - (150 + 3725) * 1000L
        // Of the 3875 s since the start time, 3725 are pause (3600 + 120 + 5 s), which the
        // record's pause text checked below shows as 1 hour, 2 minutes; the 150 s of focus shows
        // as "2m".
        b.endText.performClick()
        dialog<EndAbsorbedDialog>(page).binding.close.performClick()

        val detail = endDetail(page)
        assertEquals("2m", detail.binding.tvTime.text.toString())
        assertEquals("读书", detail.binding.tvTask.text.toString())
        assertEquals(listOf("正计时"), records().map { it.type })
        assertTrue(records().single().pauseTime, records().single().pauseTime.startsWith("0 天: 1 时: 2 分 :"))
        // The to-do's total is written in the background, so the test waits for it.
        idleUntil { focusTotal(book) == 1 }
        assertEquals("开始专注", b.associatedText.text.toString())
    }

    @Test
    fun tomatoRunsPausesResumesAndIsSavedFromTheFinishPrompt() {
        // With auto rest off, the end of the tomato shows the finish prompt, not a rest dialog.
        TomatoPreferences.tomatoAutoRest = false
        val book = todo("写作")
        val page = focusPage(book)
        val b = page.binding
        b.tomatoClockRadio.performClick()
        assertEquals(25, b.fqTime.value)
        b.rlStartAssociated.performClick()
        minutes(10)
        b.pauseText.performClick()
        minutes(5)
        // After 10 of the 25 minutes and a 5-minute pause, 15 minutes (to within 1 s) are still
        // left, so pause time doesn't count down.
        assertEquals(15 * 60_000.0, b.lavTime.timerSeconds.toDouble(), 1000.0)
        b.rlStartAssociated.performClick()
        // The 15 minutes that remain complete the tomato.
        minutes(15)

        val prompt = dialog<TomatoPromptDialog>(page)
        assertEquals("完成1个番茄\n还有3个番茄钟待完成", prompt.binding.content.text.toString())
        prompt.binding.logout.performClick()
        val detail = endDetail(page)
        assertEquals("25m", detail.binding.tvTime.text.toString())
        assertEquals(listOf("番茄钟"), records().map { it.type })
        idleUntil { focusTotal(book) == 1 }
        // saved again from its edit page, the record keeps its pause time
        detail.binding.tvEditAbsorbed.performClick()
        val edit = Robolectric.buildActivity(AbsorbedAddEditRecordActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        edit.binding.btnSave.performClick()
        idleUntil { edit.isFinishing }
        assertEquals("0", records().single().pauseTime)
    }

    @Test
    fun restIsShortUntilTheLongRestCountThenLongAndTheRoundEndsSaved() {
        // A 10-minute tomato, a long rest after 2 tomatoes, a 3-minute short rest and a 20-minute
        // long rest.
        TomatoPreferences.singleTomatoMinute = 10
        TomatoPreferences.multipleTomatoRestMinute = 2
        TomatoPreferences.shortRestMinute = 3
        TomatoPreferences.longRestMinute = 20
        val page = focusPage(null)
        val b = page.binding
        b.tomatoClockRadio.performClick()
        b.rlStartAssociated.performClick()
        minutes(10)
        // The first tomato gets the 3-minute short rest.
        assertEquals(3 * 60_000L, dialog<TomatoRestTimingDialog>(page).durationMillis)
        minutes(3) // the rest ends and auto-next starts the second tomato
        assertEquals(View.VISIBLE, b.clEndPause.visibility)
        minutes(10)
        // The second tomato reaches the long-rest count, so the rest is 20 minutes.
        assertEquals(20 * 60_000L, dialog<TomatoRestTimingDialog>(page).durationMillis)
        minutes(20) // past the long-rest count the round ends and is saved
        assertEquals("10m", endDetail(page).binding.tvTime.text.toString())
    }

    @Test
    fun tooShortSessionsAreNotSaved() {
        val book = todo("跑步")
        val page = focusPage(book)
        val b = page.binding
        b.rlStartAssociated.performClick()
        // Ending right after the start leaves well under a minute of focus.
        b.endText.performClick()
        val end = dialog<EndAbsorbedDialog>(page)
        assertEquals("当前专注时长不足一分钟。将不会被保存", end.binding.textExp.text.toString())
        end.binding.close.performClick()

        b.tomatoClockRadio.performClick()
        b.rlStartAssociated.performClick()
        // 30 s of tomato is also under a minute.
        main.idleFor(Duration.ofSeconds(30))
        b.endText.performClick()
        dialog<TomatoSaveDialog>(page).binding.logout.performClick()
        main.idle()
        assertEquals("开始专注", b.associatedText.text.toString())
        assertEquals(emptyList<String>(), records().map { it.type })
        assertEquals(0, focusTotal(book))
        // No end detail is started, as nothing was saved.
        assertEquals(null, shadowOf(page.requireActivity()).nextStartedActivity)
    }

    @Test
    fun pickedTodoBecomesTheSessionTask() {
        todo("背单词")
        val page = focusPage(null)
        page.binding.associatedTaskText.performClick()
        val picker = dialog<TodoPickerDialog>(page)
        // The picker loads its list in the background, so the test waits for the one row.
        idleUntil { (picker.binding.recyclerView.adapter?.itemCount ?: 0) == 1 }
        // The dialog's list is never laid out here, so the test measures and lays it out to create
        // the row view that getChildAt(0) returns.
        picker.binding.recyclerView.measure(0, 0)
        picker.binding.recyclerView.layout(0, 0, 600, 600)
        picker.binding.recyclerView.getChildAt(0).performClick()
        assertEquals("背单词", page.binding.associatedTaskText.text.toString())
        assertEquals("背单词", page.selectedTodo!!.title)
    }
}
