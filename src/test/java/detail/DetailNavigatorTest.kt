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
import todo.edit.TodoInsertHelper
import todo.plan.tomatotime.activity.dialog.TaskListDetailDialog
import todo.plan.tomatotime.database.bean.TodoBean
import java.util.Calendar

/** Tapping a to-do opens its quadrant's editor (TaskListDetailDialog) for the to-do's day. */
@RunWith(RobolectricTestRunner::class)
class DetailNavigatorTest {

    @Test
    fun openShowsTheTodoInItsQuadrantOfItsDay() {
        // A dated to-do's begin is its day at 00:00, in epoch seconds.
        val begin = Calendar.getInstance().run {
            set(2026, Calendar.DECEMBER, 14, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
            timeInMillis / 1000
        }
        val todo = TodoBean("写周报", begin, TodoBean.TYPE_NOT_URGENT_IMPORTANT, null, null, 0L, null)
        runBlocking { TodoInsertHelper.insert(todo) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        DetailNavigator.open(activity, todo)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TaskListDetailDialog>().single()
        assertEquals(TodoBean.TYPE_NOT_URGENT_IMPORTANT, dialog.type)
        assertEquals(listOf("写周报"), dialog.quadrantDialogAdapter.tasks.map { it.title })
    }
}
