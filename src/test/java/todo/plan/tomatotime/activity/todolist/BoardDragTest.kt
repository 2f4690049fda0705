/*
 * Starts MainActivity as an authorized user with one urgent-important to-do dated today, then
 * drags that to-do. drag() long-presses its row and dispatches DragEvents straight to the
 * activity's root, each carrying a LocalState made from the row and the stored bean, from the plan
 * tab's centre to a target point. Each test then reads the to-do back by id to check that the drop
 * changed its date or its type, or removed it. One test runs the dateless tab's circle animation
 * on the main looper's clock instead of dragging.
 */
package todo.plan.tomatotime.activity.todolist

import android.content.Intent
import android.os.Looper
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.DateUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.DragEventBuilder
import todo.adapter.LocalState
import todo.plan.tomatotime.AppDriver
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.idleUntil
import java.time.Duration
import java.util.Calendar

/**
 * Dragging a to-do of the plan tab: a long press starts the system drag, and the main screen's root gets the drag
 * events Android would send it as the finger moves to a target and lifts there (taps can't drag).
 */
@RunWith(RobolectricTestRunner::class)
class BoardDragTest {
    private lateinit var driver: AppDriver
    /**
     * Today's start in seconds; the to-do's begin and the expected dates are compared in seconds.
     */
    private val today = DateUtils.todayStartSeconds()
    private val bean = TodoBean("买牛奶", today, TodoBean.TYPE_URGENT_IMPORTANT, null, null, 0L, null)

    @Before
    fun start() {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi")
        TomatoPreferences.setAuthorized(true)
        runBlocking { TodolistDatabase.insertTodoBeans(bean) }
        driver = AppDriver().start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
    }

    private fun stored() = runBlocking { TodolistDatabase.getTodoById(bean.id) }

    /**
     * The centre of a view found by name, in window coordinates, which is also where the drag
     * points are given.
     */
    private fun centre(name: String): FloatArray = driver.find(name).let { v ->
        IntArray(2).also { v.getLocationInWindow(it) }.let { floatArrayOf(it[0] + v.width / 2f, it[1] + v.height / 2f) }
    }

    /** Long-presses the row showing the to-do, then moves the drag to the point [to] gives and drops it there. */
    private fun drag(to: () -> FloatArray) {
        fun look(v: View): View? = when {
            v is TextView && v.text.toString() == bean.title && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { look(v.getChildAt(it)) }
            else -> null
        }
        var row = look(driver.find("fragments"))!!
        // Climbs from the title text to the RecyclerView's direct child, the row the long press
        // belongs on.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performLongClick()
        val root = (driver.activity as MainActivity).binding.root
        // Every event carries this same state, which pairs the row with the bean as it is stored
        // now.
        val state = LocalState(row, stored()!!)
        fun send(action: Int, at: FloatArray) = root.dispatchDragEvent(
            DragEventBuilder.newBuilder().setAction(action).setX(at[0]).setY(at[1]).setLocalState(state).build())
        // The drag starts over the plan tab, and settling before calling to() lets the screen
        // react to the start before the target point is measured.
        send(DragEvent.ACTION_DRAG_STARTED, centre("root_plan"))
        driver.settle()
        val at = to()
        send(DragEvent.ACTION_DRAG_LOCATION, at)
        // Location, drop and end all go to the same point, in the order Android sends them when
        // the finger lifts there.
        send(DragEvent.ACTION_DROP, at)
        send(DragEvent.ACTION_DRAG_ENDED, at)
        driver.settle()
    }

    @Test
    fun dropOnAnotherDayOfTheMonthGridMovesTheDate() {
        // the folded grid shows today's week, Monday first: take the next day, or the day before on a Sunday
        val day = Calendar.getInstance().apply { timeInMillis = today * 1000 }
        // Calendar numbers Sunday 1 to Saturday 7, so adding 5 mod 7 gives Monday 0 to Sunday 6: a
        // Wednesday (4) gives column 2, and a Sunday (1) gives 6.
        val column = (day[Calendar.DAY_OF_WEEK] + 5) % 7
        // The next column, except on Sunday (6), which takes Saturday (5), so the target stays in
        // the shown week.
        val target = if (column < 6) column + 1 else column - 1
        day.add(Calendar.DAY_OF_MONTH, target - column)
        val grid = driver.find("dateview")
        val at = IntArray(2).also { grid.getLocationInWindow(it) }
        // The point is the middle of the target column, one of seven equal columns, half way down
        // the grid.
        drag { floatArrayOf(at[0] + grid.width * (target + 0.5f) / 7, at[1] + grid.height / 2f) }
        assertEquals(day.timeInMillis / 1000, stored()!!.begin)
    }

    @Test
    fun dropOnAnotherQuadrantChangesTheType() {
        (driver.activity as MainActivity).supportFragmentManager.findFragmentByTag("0")!!
            .requireView().requireViewById<View>(R.id.iv_more).performClick()
        driver.settle()
        driver.tap("tv_quadrant")
        drag { centre("not_urgent_important") }
        idleUntil { stored()!!.type == TodoBean.TYPE_NOT_URGENT_IMPORTANT }
        // Only the type changes; the date stays today.
        assertEquals(today, stored()!!.begin)
    }

    @Test
    fun dropOnTheDatelessTabClearsTheDate() {
        drag { centre("root_date") }
        // A dateless to-do is one whose begin is 0.
        idleUntil { stored()!!.begin == 0L }
    }

    @Test
    fun circleOverTheDatelessTabIsDrawnAndShrinksBackWhenTheFingerLeaves() {
        val circle = (driver.activity as MainActivity).binding.yashmak
        assertFalse(circle.willNotDraw()) // the layout draws its circle though it has no background
        val main = shadowOf(Looper.getMainLooper())
        circle.startGrowing(0, 100, 100)
        // The circle grows for 120 ms of looper time and then shrinks; two seconds are allowed for
        // its radius to reach zero or less.
        main.idleFor(Duration.ofMillis(120))
        circle.startShrinking(0, 100, 100)
        main.idleFor(Duration.ofSeconds(2))
        assertTrue(circle.mRadius <= 0f)
    }

    @Test
    fun dropOnTheTrashDeletesAfterAsking() {
        drag { centre("trash") }
        // The drop asks before deleting, and tapping "ok" confirms.
        driver.tap("ok")
        idleUntil { stored() == null }
    }
}
