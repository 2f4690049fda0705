package app.helpers

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import detail.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import todo.edit.TodoInsertHelper
import todo.plan.tomatotime.R
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.dialog.addtodo.TodoAddDialog
import ui.dialog.OpenVipDialog

/** The add tab's dialog: a titled to-do is saved on the shown day, an empty title is refused, and a non-VIP user stops at the limit. */
@RunWith(RobolectricTestRunner::class)
class TodoAddDialogHelperTest {
    /**
     * Passed to show and expected back as the saved to-do's begin.
     */
    private val day = 1797177600L

    private fun show(): Pair<AppCompatActivity, FrameLayout> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        TodoAddDialogHelper.show(activity, root, 0, day, TodoBean.TYPE_URGENT_IMPORTANT)
        return activity to root
    }

    @Test
    fun aTitledTodoIsSavedOnTheDayAndAnEmptyTitleIsRefused() {
        val (_, root) = show()
        // The dialog view and its add listener appear after show returns, so the test waits for
        // both.
        idleUntil { root.childCount == 1 && root.findViewById<ImageView>(R.id.add).hasOnClickListeners() }
        val dialog = root.getChildAt(0) as TodoAddDialog

        dialog.findViewById<ImageView>(R.id.add).performClick()
        assertEquals("请输入计划内容", ShadowToast.getTextOfLatestToast())

        dialog.findViewById<EditText>(R.id.edittext).setText("写周报")
        dialog.findViewById<ImageView>(R.id.add).performClick()
        dialog.findViewById<ImageView>(R.id.add).performClick() // a second tap during the save adds nothing
        idleUntil { TodolistDatabase.getAllTodoBeansSize() == 1 }
        // A further second of real time lets any late duplicate save land before single() reads
        // the table.
        val settled = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > settled }
        val saved = TodolistDatabase.getAllTodoBeans()!!.single()
        assertEquals(listOf("写周报", day, TodoBean.TYPE_URGENT_IMPORTANT), listOf(saved.title, saved.begin, saved.type))
    }

    @Test
    fun aNonVipUserAtTheLimitIsAskedToJoin() {
        // Thirty stored to-dos reach the limit, and the VIP dialog's message is expected to quote
        // that number.
        runBlocking { repeat(30) { TodoInsertHelper.insert(TodoBean("待办$it", 0L, 2, null, null, 0L, null)) } }
        val (activity, root) = show()
        idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() }

        val vip = activity.supportFragmentManager.fragments.single() as OpenVipDialog
        assertTrue(vip.message!!.contains("30"))
        // The add-dialog view is never put into the root.
        assertEquals(0, root.childCount)
    }
}
