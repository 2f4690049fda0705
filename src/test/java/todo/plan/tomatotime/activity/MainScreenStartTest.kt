/*
 * Starts the app from its launch intent as a first-run user, taps through the consent dialogs by
 * view name with AppDriver, then polls until MainActivity is in front. The tests then check
 * authorization, the selected tab, which views have a real size, and whether a stored to-do's
 * title is actually on screen. shownText walks the view tree depth first to find that title.
 */
package todo.plan.tomatotime.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.helpers.DateUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import planedlist.PlanedListFragment
import todo.plan.tomatotime.AppDriver
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean

/** The start as a new user sees it: the splash, the consent dialog, and the main screen after agreeing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class MainScreenStartTest {

    /**
     * Only a TextView that is shown and has a non-zero laid-out size matches, so text in a hidden
     * or unmeasured view does not count; a group searches its children in order and the first
     * match wins.
     */
    private fun shownText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.isShown && v.width > 0 && v.height > 0 -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shownText(v.getChildAt(it), text) }
        else -> null
    }

    /** Starts the app as AppStart does and taps [taps] in the consent dialogs; the splash waits up to a second on IO. */
    private fun startAndTap(vararg taps: String): AppDriver {
        val driver = AppDriver()
        driver.start(driver.app.packageManager.getLaunchIntentForPackage(driver.app.packageName)!!)
        assertTrue(driver.activity is SplashActivity)
        taps.forEach { driver.tap(it) }
        // The wait is by wall clock, sleeping between settles so the splash's background wait can
        // finish; after 20 seconds it returns whatever activity is in front, and the callers' type
        // checks fail.
        val deadline = System.currentTimeMillis() + 20_000
        while (driver.activity !is MainActivity && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            driver.settle()
        }
        return driver
    }

    @Test
    fun agreeingOpensThePlanTabWithTodaysTodo() {
        // The to-do begins at today's start, so it belongs in the day the plan tab shows first.
        runBlocking { TodolistDatabase.insertTodoBeans(TodoBean("买牛奶", DateUtils.todayStartSeconds(), 0, null, null, 0L, null)) }
        val driver = startAndTap("ok")
        assertTrue(TomatoPreferences.isAuthorized())
        val main = driver.activity as MainActivity
        // The first tab's fragment is looked up under the tag "0".
        assertTrue(main.supportFragmentManager.findFragmentByTag("0") is PlanedListFragment)
        assertTrue(main.binding.rootPlan.isSelected)
        assertTrue(main.binding.root.fitsSystemWindows) // laid out below the status bar
        // Each name is a view id that AppDriver looks up; a 0 px width or height means the control
        // is laid out but cannot be reached.
        for (name in listOf("year", "dateview", "fragments", "root_plan", "root_date", "add", "root_widget", "root_mine")) {
            val v = driver.find(name)
            assertTrue(name, v.width > 0 && v.height > 0)
        }
        assertTrue(shownText(main.window.decorView, "买牛奶") != null)
    }

    @Test
    fun refusingOffersTheBasicModeWhichOpensTheMainScreenUnauthorized() {
        // Refusing, then cancelling the follow-up dialog, leads to the main screen with
        // authorization still false.
        val driver = startAndTap("no", "btnCancel")
        assertFalse(TomatoPreferences.isAuthorized())
        assertTrue(driver.activity is MainActivity)
    }
}
