/*
 * Starts MainActivity directly with consent given and one dated and one dateless to-do, then walks
 * the four tabs and switches the list style of the plan and dateless tabs. Tab fragments are found
 * by the tags "0" to "3". shown searches the view tree and idles the main looper until a visible,
 * laid-out text view with the wanted text appears, because the lists fill in only after background
 * database reads. Each style change is checked both in TomatoPreferences and in which fragment
 * class holds the tab's tag.
 */
package todo.plan.tomatotime.activity.todolist

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.helpers.DateUtils
import app.planed.PlanedFourFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import planedlist.PlanedListFragment
import todo.plan.tomatotime.AppDriver
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import java.time.Duration

/** The main screen's tabs and styles, tapped as a returning user (consent given) would. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    private lateinit var driver: AppDriver

    @Before
    fun start() {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi")
        TomatoPreferences.setAuthorized(true)
        runBlocking {
            // Begins at the start of today, so it belongs to the plan tab.
            TodolistDatabase.insertTodoBeans(TodoBean("买牛奶", DateUtils.todayStartSeconds(), TodoBean.TYPE_URGENT_IMPORTANT, null, null, 0L, null))
            // Begin 0 makes it dateless; the second tab is where it is looked for.
            TodolistDatabase.insertTodoBeans(TodoBean("读完一本书", 0L, TodoBean.TYPE_NOT_URGENT_IMPORTANT, null, null, 0L, null))
        }
        val app = RuntimeEnvironment.getApplication()
        driver = AppDriver().start(Intent(app, MainActivity::class.java))
    }

    /** The shown text view reading [text] inside [v], once the database reads have come back. */
    private fun shown(text: String, v: View = driver.activity.requireViewById(R.id.fragments)): TextView? {
        // Depth-first search; a match must be shown, have a nonzero size and equal the text, so
        // hidden or unlaid views with the same string are skipped.
        fun look(v: View): TextView? = when {
            v is TextView && v.text.toString() == text && v.isShown && v.width > 0 && v.height > 0 -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { look(v.getChildAt(it)) }
            else -> null
        }
        // Gives up after ten seconds of real time, and the returned null then fails the assert.
        val deadline = System.currentTimeMillis() + 10_000
        while (look(v) == null && System.currentTimeMillis() < deadline) {
            // Runs main-looper tasks for 100 ms of simulated time; the short real sleep gives
            // background threads time to deliver their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Looks once more, so a match found on the last pass is returned.
        return look(v)
    }

    /**
     * Throws if no fragment has the tag, so a missing tab fails at this call.
     */
    private fun tab(tag: String) = (driver.activity as MainActivity).supportFragmentManager.findFragmentByTag(tag)!!

    @Test
    fun eachTabShowsItsContent() {
        assertNotNull(shown("买牛奶"))
        driver.tap("root_date")
        // Only the chosen tab's fragment is visible.
        assertTrue(tab("1").isVisible && !tab("0").isVisible)
        assertNotNull(shown("读完一本书"))
        driver.tap("root_widget")
        assertTrue(tab("2").isVisible)
        assertNotNull(shown("中组件 4×2"))
        driver.tap("root_mine")
        assertTrue(tab("3").isVisible)
        assertNotNull(shown("分类设置"))
        assertNotNull(shown("已坚持0天"))
    }

    /** Opens the shown tab's own "more" popup (the header holds another iv_more) and picks its style switch. */
    private fun switchStyle(tag: String) {
        tab(tag).requireView().requireViewById<View>(R.id.iv_more).performClick()
        // Lets the popup open before its item is tapped.
        driver.settle()
        driver.tap("tv_quadrant")
    }

    @Test
    fun switchingTheStyleShowsTheOtherStyle() {
        assertTrue(tab("0") is PlanedListFragment)
        switchStyle("0")
        // The stored style becomes 4 and tag "0" now holds a PlanedFourFragment, so the fragment
        // is replaced and not just restyled.
        assertEquals(4, TomatoPreferences.planedStyle)
        assertTrue(tab("0") is PlanedFourFragment)
        // Searched only inside urgent_important, so a match shows the to-do sits in its own
        // section.
        assertNotNull(shown("买牛奶", driver.find("urgent_important")))
        switchStyle("0")
        // A second switch goes back to style 1 and the list fragment.
        assertEquals(1, TomatoPreferences.planedStyle)
        assertTrue(tab("0") is PlanedListFragment)
        assertNotNull(shown("买牛奶"))

        // The dateless tab keeps its own style, stored separately in datelessStyle.
        driver.tap("root_date")
        switchStyle("1")
        assertEquals(4, TomatoPreferences.datelessStyle)
        assertNotNull(shown("读完一本书", driver.find("dateless_not_urgent_important")))
    }
}
