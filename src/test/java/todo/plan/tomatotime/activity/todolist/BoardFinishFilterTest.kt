/*
 * Launches the app from its launcher intent with consent already given and chosen to-dos stored,
 * then checks the plan tab's single list after a to-do is finished and unfinished and after the
 * finished and category filters are turned on. Each test must call start with its beans first,
 * because driver exists only after that. rows reads the adapter's submitted list rather than drawn
 * views, with "-" marking the header row above finished to-dos.
 */
package todo.plan.tomatotime.activity.todolist

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.helpers.DateUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import todo.adapter.TodoItemAdapter
import todo.plan.tomatotime.AppDriver
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.bean.TodoCatBean

/** The plan tab's one list: finishing from the board, and the finished and category filters. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BoardFinishFilterTest {
    /**
     * Set by start, so helpers that read it fail if a test uses them before calling start.
     */
    private lateinit var driver: AppDriver

    private fun start(vararg beans: TodoBean) {
        // Fixes screen size and density so layouts, and so what the taps reach, match on every
        // run.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi")
        // Consent is stored before launch, as a returning user would have it.
        TomatoPreferences.setAuthorized(true)
        // Written before the activity starts, so its first database read already sees them.
        runBlocking { beans.forEach { TodolistDatabase.insertTodoBeans(it) } }
        val app = RuntimeEnvironment.getApplication()
        driver = AppDriver().start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /**
     * Begins at the start of today so it lands on the plan tab; finished is set after construction
     * because the constructor used here takes no such argument.
     */
    private fun today(title: String, finished: Boolean = false, cid: String? = null) =
        TodoBean(title, DateUtils.todayStartSeconds(), TodoBean.TYPE_URGENT_IMPORTANT, cid, null, 0L, null).also { it.finished = finished }

    /**
     * Tag "0" is the plan tab's fragment; lookups go through its view instead of the whole
     * activity.
     */
    private fun plan() = (driver.activity as MainActivity).supportFragmentManager.findFragmentByTag("0")!!.requireView()

    /** The plan list's rows: a title, or "-" for the header above the finished ones. */
    private fun rows(): List<String> {
        val list = driver.activity.findViewById<RecyclerView>(R.id.solitary)
        return (list.adapter as TodoItemAdapter).currentList.map { it.bean?.title ?: "-" }
    }

    @Test
    fun finishAndUnfinishReachTheDatabaseAndTheList() {
        val bean = today("写周报")
        start(bean)
        // With a single row, this toggle is that row's finish control.
        driver.tap("toggle")
        // Read back from the database, so the tap must have been written there and not only shown.
        assertTrue(runBlocking { TodolistDatabase.getTodoById(bean.id) }!!.finished)
        assertEquals(listOf("-", "写周报"), rows())
        driver.tap("toggle")
        assertFalse(runBlocking { TodolistDatabase.getTodoById(bean.id) }!!.finished)
        // Unfinishing also removes the header, since no finished row is left.
        assertEquals(listOf("写周报"), rows())
    }

    @Test
    fun finishedFilterHidesFinishedOnes() {
        start(today("买牛奶"), today("写周报", finished = true))
        // Unfinished rows come first, then the header, then finished ones.
        assertEquals(listOf("买牛奶", "-", "写周报"), rows())
        // Found inside the plan fragment's view; settle lets the list re-read before the checks.
        plan().findViewById<View>(R.id.toggle).performClick()
        driver.settle()
        assertTrue(TomatoPreferences.isHideFinishedPlan)
        assertEquals(listOf("买牛奶"), rows())
    }

    @Test
    fun categoryFilterShowsThatCategoryOnly() {
        val work = TodoCatBean("工作")
        // Inserted before start so the picker lists it when opened.
        TodolistDatabase.insertCategory(work)
        start(today("买牛奶"), today("写周报", cid = work.id))
        // Opens the category picker and taps its text entry, which the checks below expect to be
        // work.
        driver.tap("category").tap("text")
        assertEquals(work.id, TomatoPreferences.categoryIdPlan)
        assertEquals(listOf("写周报"), rows())
    }
}
