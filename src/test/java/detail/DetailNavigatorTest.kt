/*
 * A Robolectric test of DetailNavigator.open. A stored to-do is opened from a host activity, and
 * the edit activity is built from the intent the host started. Its loaded title and type label are
 * checked before an edited title is saved and read back by id. The file also defines the idleUntil
 * helper these tests poll with.
 */
package detail

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import todo.edit.EditTodoActivity
import todo.edit.TodoInsertHelper
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean

/** Tapping a to-do opens its edit screen; saving there writes the edit. */
@RunWith(RobolectricTestRunner::class)
class DetailNavigatorTest {

    @Test
    fun openShowsTheEditScreenAndSaveWritesTheTodo() {
        val todo = TodoBean("写周报", 0L, TodoBean.TYPE_NOT_URGENT_IMPORTANT, null, null, 0L, null)
        runBlocking { TodoInsertHelper.insert(todo) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        DetailNavigator.open(host, todo)
        val edit = Robolectric.buildActivity(EditTodoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The edit screen fills its fields after loading the row, so the check polls.
        idleUntil { edit.binding.title.text.toString() == "写周报" }
        assertEquals("重要不紧急", edit.binding.type.text.toString())

        edit.binding.title.setText("写月报")
        edit.binding.save.performClick()
        idleUntil { edit.isFinishing }

        val saved = runBlocking { TodolistDatabase.getTodoById(todo.id) }!!
        assertEquals("写月报", saved.title)
        assertEquals(TodoBean.TYPE_NOT_URGENT_IMPORTANT, saved.type)
    }
}

/** Runs the main looper until [done] holds (the screens read and write on the IO dispatcher). */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
