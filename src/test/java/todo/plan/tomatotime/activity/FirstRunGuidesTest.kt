/*
 * Starts the app as a new user through AppDriver with guides enabled and walks the main screen's
 * first-run, dateless and migrate-offer overlays by tapping views by resource name. Presence is
 * checked two ways: shows asks AppDriver to find a view and treats its failure as absent, while
 * shownText walks the view tree for a shown TextView with exact text. The offer tests store
 * yesterday's to-dos and record consent before starting MainActivity directly.
 */
package todo.plan.tomatotime.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.guide.GuidePrefs
import app.helpers.DateUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import todo.plan.tomatotime.AppDriver
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.dialog.TaskListDetailDialog
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean

/** The guides a new user meets on the main screen, and the daily offer to move yesterday's unfinished to-dos. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class FirstRunGuidesTest {

    /**
     * Any exception from find, not only a missing view, counts as not shown.
     */
    private fun shows(driver: AppDriver, name: String) = runCatching { driver.find(name) }.isSuccess

    private fun shownText(v: View, text: String): Boolean = when {
        v is TextView && v.isShown && v.text.toString() == text -> true
        // Depth-first over every child; a match anywhere below the root is enough.
        v is ViewGroup -> (0 until v.childCount).any { shownText(v.getChildAt(it), text) }
        else -> false
    }

    /** Starts the app from its launcher and agrees in the consent dialog, as a new user does. */
    private fun startAsNewUser(): AppDriver {
        val driver = AppDriver(guides = true)
        driver.start(driver.app.packageManager.getLaunchIntentForPackage(driver.app.packageName)!!).tap("ok")
        // Twenty seconds bounds the wait for the start screens to hand over to MainActivity after
        // consent.
        val deadline = System.currentTimeMillis() + 20_000
        while (driver.activity !is MainActivity && System.currentTimeMillis() < deadline) driver.settle()
        return driver
    }

    @Test
    fun theFirstRunGuideShowsOnceAndItsSkipLeavesTheMainScreenUsable() {
        val driver = startAsNewUser()
        assertTrue(shows(driver, "pop_text1"))
        driver.tap("skip")
        assertFalse(shows(driver, "pop_text1"))
        driver.tap("root_mine")
        assertTrue(driver.find("root_mine").isSelected)

        // Starting MainActivity again checks that the skipped guide is remembered rather than
        // shown a second time.
        driver.start(Intent(driver.app, MainActivity::class.java))
        assertFalse(shows(driver, "pop_text1"))
    }

    @Test
    fun theFirstRunGuidesOkStepsAddAToDoAndEndOnTheQuadrantsList() {
        val driver = startAsNewUser()
        // Each step of the guide is tapped in turn; the last one leaves the detail dialog open and
        // the guide marked over.
        driver.tap("ok").tap("type2").tap("add").tap("bar")
        val main = driver.activity as MainActivity
        assertTrue(main.supportFragmentManager.fragments.any { it is TaskListDetailDialog })
        assertTrue(GuidePrefs.isIndexOver)
        assertTrue(shownText(main.window.decorView, "浅浅的喝个奶茶"))
        assertFalse(shows(driver, "hands4"))
    }

    @Test
    fun theDatelessGuideShowsOnceOnItsTabAndGoesOnItsTaps() {
        val driver = startAsNewUser().tap("skip").tap("root_date")
        // These three taps go through the dateless guide; after them its last dialog is gone and
        // its flag is stored.
        driver.tap("pop_text1").tap("bg2").tap("done")
        assertFalse(shows(driver, "dialog3"))
        assertTrue(GuidePrefs.isAddDateOver)
        // Leaving the date tab and coming back must not bring the guide again.
        driver.tap("root_plan").tap("root_date")
        assertFalse(shows(driver, "pop_text1"))
    }

    /**
     * Today's local midnight less 86,400 seconds.
     */
    private fun yesterday() = DateUtils.todayStartSeconds() - 86_400

    /** Yesterday's unfinished one-day to-do, and two that are not offered: a finished one and a repeating one. */
    private fun storeYesterday(): TodoBean {
        val left = TodoBean("看书", yesterday(), TodoBean.TYPE_URGENT_IMPORTANT, null, null, 0L, null)
        val done = TodoBean("跑步", yesterday(), TodoBean.TYPE_URGENT_IMPORTANT, null, null, 0L, null).apply { finished = true }
        // The recurrence rule makes this one repeating, which the offer leaves out.
        val daily = TodoBean("背单词", yesterday(), TodoBean.TYPE_URGENT_IMPORTANT, null, null, 0L, "RRULE:FREQ=DAILY;INTERVAL=1")
        runBlocking { listOf(left, done, daily).forEach { TodolistDatabase.insertTodoBeans(it) } }
        // Consent is recorded as given, as the tests that start MainActivity directly need.
        TomatoPreferences.setAuthorized(true)
        return left
    }

    @Test
    fun theOfferMovesYesterdaysUnfinishedOneDayToDoToToday() {
        val left = storeYesterday()
        val driver = AppDriver().start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // The count is 1 although three to-dos are stored for yesterday: the finished one and the
        // repeating one are not counted.
        assertEquals("昨天有1条计划还没有完成哦～\n要我帮你移到今天吗？", (driver.find("text") as TextView).text.toString())
        driver.tap("ok")
        assertFalse((driver.activity as MainActivity).binding.guideMigrate.root.isShown)
        // The query returns null, not an empty list, when no such to-do is left for the day.
        assertNull(runBlocking { TodolistDatabase.getUnfinishedPlanedOneDayTodosByDate(yesterday()) })
        assertEquals(listOf(left.title), runBlocking { TodolistDatabase.getUnfinishedPlanedOneDayTodosByDate(DateUtils.todayStartSeconds()) }!!.map { it.title })
        assertTrue(shownText(driver.activity.window.decorView, left.title))
    }

    @Test
    fun theOtherAnswerLeavesItAndTheOfferDoesNotComeBackThatDay() {
        val left = storeYesterday()
        val driver = AppDriver().start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        driver.tap("on")
        assertEquals(listOf(left.title), runBlocking { TodolistDatabase.getUnfinishedPlanedOneDayTodosByDate(yesterday()) }!!.map { it.title })
        // Restarting the screen the same day must not bring the offer back once it was declined.
        driver.start(Intent(driver.app, MainActivity::class.java))
        assertFalse((driver.activity as MainActivity).binding.guideMigrate.root.isShown)
    }
}
