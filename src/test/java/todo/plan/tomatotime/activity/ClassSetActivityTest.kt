package todo.plan.tomatotime.activity

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import todo.plan.tomatotime.AppDriver
import todo.plan.tomatotime.activity.dialog.ClassEditDialog
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoCatBean

/** The category screen: a category named in its edit dialog is stored and listed, renamed and deleted. */
@RunWith(RobolectricTestRunner::class)
class ClassSetActivityTest {

    /** Runs the main looper until [done] holds (the screen reads and writes on the IO dispatcher). */
    private fun idleUntil(done: () -> Boolean) {
        // A ten-second wall-clock cap keeps a condition that never holds from hanging the run; on
        // timeout the loop just ends and the caller's assertions fail instead.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Idling the main looper delivers results posted back from background work, and the
            // short sleep gives those threads time to post before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun newCategoryIsStoredAndListed() {
        val activity = Robolectric.buildActivity(ClassSetActivity::class.java).setup().get()
        // Waiting for the adapter keeps the click below from racing the screen's first load.
        idleUntil { activity.binding.classList.adapter != null }

        activity.binding.addNot.performClick()
        // Idling lets the dialog fragment's transaction commit, so the dialog is in the fragment
        // manager when looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ClassEditDialog>().single()
        dialog.binding.classNameInput.setText("工作")
        dialog.binding.saveButton.performClick()
        // One row in the list means the save went through storage and back to the list.
        idleUntil { activity.binding.classList.adapter!!.itemCount == 1 }

        assertEquals(listOf("工作"), TodolistDatabase.getAllCategories()!!.map { it.name })
        assertEquals(1, activity.binding.classList.adapter!!.itemCount)
    }

    @Test
    fun screenRecreatedWithTheCategoryDialogOpenComesBackWithIt() {
        val screen = Robolectric.buildActivity(ClassSetActivity::class.java).setup()
        screen.get().binding.addNot.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Recreate tears the activity down and rebuilds it from saved state; exactly one dialog
        // afterwards shows the dialog is restored once, neither dropped nor doubled.
        screen.recreate()
        assertEquals(1, screen.get().supportFragmentManager.fragments.filterIsInstance<ClassEditDialog>().size)
    }

    @Test
    fun categoryIsRenamedAndDeletedByTaps() {
        val work = TodoCatBean("工作").also { TodolistDatabase.insertCategory(it) }
        // The category is stored before the screen starts, so its row is there from the first
        // load.
        val driver = AppDriver().start(Intent(RuntimeEnvironment.getApplication(), ClassSetActivity::class.java))
        driver.tap("edit").type("class_name", "学习").tap("save")
        assertEquals(listOf("学习"), TodolistDatabase.getAllCategories()!!.map { it.name })
        // Two taps by the same name come before the check, and the lookup by id shows the stored
        // category is gone, not just hidden.
        driver.tap("delete").tap("delete")
        assertEquals(null, TodolistDatabase.getCategoryById(work.id))
    }
}
