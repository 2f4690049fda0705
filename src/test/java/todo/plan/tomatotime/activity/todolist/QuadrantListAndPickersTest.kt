/*
 * Checks that a quadrant's bar opens a dialog listing only that quadrant's to-dos, that a row in
 * it opens EditTodoActivity on that to-do, and that the category pickers of the add dialog and the
 * edit screen store the chosen category's id. start only sets screen, consent and one category;
 * each test then calls launch with its own to-dos before using driver. saved reads the stored row
 * back by title to compare its cid.
 */
package todo.plan.tomatotime.activity.todolist

import android.view.View
import android.widget.TextView
import app.helpers.DateUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import todo.edit.EditTodoActivity
import todo.plan.tomatotime.AppDriver
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.dialog.TaskListDetailDialog
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.bean.TodoCatBean

/** A quadrant's whole list (TaskListDetailDialog) and the category pickers of the add dialog and the edit screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuadrantListAndPickersTest {
    private lateinit var driver: AppDriver
    /**
     * The only category, so the picker entry chosen in each test is expected to be this one.
     */
    private val work = TodoCatBean("工作")

    @Before
    fun start() {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi")
        TomatoPreferences.setAuthorized(true)
        // Inserted before launch so both pickers list it.
        TodolistDatabase.insertCategory(work)
    }

    private fun launch(vararg beans: TodoBean) {
        runBlocking { beans.forEach { TodolistDatabase.insertTodoBeans(it) } }
        val app = RuntimeEnvironment.getApplication()
        driver = AppDriver().start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    private fun today(title: String, type: Int) = TodoBean(title, DateUtils.todayStartSeconds(), type, null, null, 0L, null)

    /**
     * Throws unless exactly one stored to-do has this title, so duplicates fail too.
     */
    private fun saved(title: String) = TodolistDatabase.getAllTodoBeans()!!.single { it.title == title }

    @Test
    fun quadrantTitleOpensItsWholeListAndAnItemOpensTheEditScreen() {
        launch(today("买牛奶", TodoBean.TYPE_URGENT_IMPORTANT), today("交房租", TodoBean.TYPE_URGENT_IMPORTANT),
            today("读完一本书", TodoBean.TYPE_NOT_URGENT_IMPORTANT))
        // Switches the board to the quadrant style through the more popup first.
        driver.tap("iv_more").tap("tv_quadrant")
        driver.find("urgent_important").findViewById<View>(R.id.bar).performClick()
        // Lets the dialog fragment attach before it is looked up.
        driver.settle()
        val dialog = (driver.activity as MainActivity).supportFragmentManager.fragments.filterIsInstance<TaskListDetailDialog>().single()
        // Compared as sets because no order is fixed; the not-urgent to-do must be absent.
        assertEquals(setOf("买牛奶", "交房租"), dialog.quadrantDialogAdapter.tasks.map { it.title }.toSet())
        driver.tap("title_task")
        assertEquals(EditTodoActivity::class.java, driver.activity.javaClass)
        // The edit screen must show the adapter's last task, which ties the row the tap reached to
        // that entry.
        assertEquals(dialog.quadrantDialogAdapter.tasks.last().title, (driver.find("title") as TextView).text.toString())
    }

    @Test
    fun addDialogPickerSavesTheChosenCategory() {
        launch()
        // The first add opens the dialog and the last one saves it after the category is picked.
        driver.tap("add").type("edittext", "写周报").tap("category").tap("text").tap("add")
        assertEquals(work.id, saved("写周报").cid)
    }

    @Test
    fun editScreenPickerSavesTheChosenCategory() {
        launch(today("买牛奶", TodoBean.TYPE_URGENT_IMPORTANT))
        // title opens the only to-do's edit screen; save writes the changed category.
        driver.tap("title").tap("category").tap("text").tap("save")
        assertEquals(work.id, saved("买牛奶").cid)
    }
}
