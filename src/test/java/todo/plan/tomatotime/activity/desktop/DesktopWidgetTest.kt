/*
 * Places home-screen widgets through Robolectric's shadow AppWidgetManager and checks their
 * content against to-dos inserted in @Before. rows() reads a widget list the way a launcher would:
 * it sets up the list service, creates its factory and applies each RemoteViews row to a real
 * view. Tests change widget settings through TomatoPreferences or the editor activities, then
 * create a widget and read its rows or its view. Native graphics mode gives the background a real
 * bitmap, so one test can read its pixel colour.
 */
package todo.plan.tomatotime.activity.desktop

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViewsService
import android.widget.TextView
import app.guide.GuidePrefs
import app.helpers.DateUtils
import app.widget.bean.WidgetEditBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.EditWidgetStyleActivity
import todo.plan.tomatotime.activity.EditWidgetToastActivity
import todo.plan.tomatotime.activity.desktop.service.BigListUrgentImportantService
import todo.plan.tomatotime.activity.desktop.service.ListViewService
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.dialog.addtodo.TodoAddDialog
import java.util.Calendar

/** The home-screen widgets placed under Robolectric's AppWidgetManager, filled from the database. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DesktopWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow keeps every created widget, and getViewFor returns its applied view.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    @Before
    fun todayTodos() = runBlocking {
        // Two to-dos are dated today, one open and one finished. The third has begin 0, which the
        // tests below treat as dateless.
        val today = DateUtils.todayStartSeconds()
        listOf(
            TodoBean("写周报", today, TodoBean.TYPE_URGENT_IMPORTANT, null, null, 0L, null),
            TodoBean("交房租", today, TodoBean.TYPE_NOT_URGENT_IMPORTANT, null, null, 0L, null).apply { finished = true },
            TodoBean("买书", 0L, TodoBean.TYPE_URGENT_IMPORTANT, null, null, 0L, null),
        ).forEach { TodolistDatabase.insertTodoBeans(it) }
    }

    /** The rows a widget's list service hands the launcher: title and whether it is struck through. */
    private fun rows(service: Class<out RemoteViewsService>): Map<String, Boolean> {
        // Each call sets up a new service and factory, so settings changed between calls are read
        // again. onCreate runs before count and getViewAt, as the factory contract orders.
        val factory = Robolectric.setupService(service).onGetViewFactory(Intent(app, service))
        factory.onCreate()
        // Maps each row's title to whether its strike line is visible. Titles are map keys, so two
        // rows with the same title would collapse into one entry.
        return (0 until factory.count).associate {
            val row = factory.getViewAt(it).apply(app, FrameLayout(app))
            row.findViewById<TextView>(R.id.content_tv).text.toString() to
                (row.findViewById<View>(R.id.tv_line).visibility == View.VISIBLE)
        }
    }

    @Test
    fun dayWidgetListsTheDaysFinishedAndOpenTodos() {
        val id = widgets.createWidget(SmallWidget::class.java, R.layout.widget_app_small)
        // The day widget lists today's two to-dos with the finished one struck through, and leaves
        // out the dateless one.
        assertEquals(mapOf("写周报" to false, "交房租" to true), rows(ListViewService::class.java))
        // The empty-list text stays hidden because the list has rows.
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById<View>(R.id.not_plan_text).visibility)

        // set to hide finished to-dos, the widget lists only the open one
        TomatoPreferences.setSmallWidgetBean(WidgetEditBean(showPlanDate = 1, isShowFinished = false))
        widgets.createWidget(SmallWidget::class.java, R.layout.widget_app_small)
        assertEquals(mapOf("写周报" to false), rows(ListViewService::class.java))
    }

    @Test
    fun widgetsNameTheWeekdayOnADeviceInEnglish() {
        val sunday = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 13, 12, 0) }.timeInMillis
        // Both the weekday name alone and the full formatted date must carry the same weekday
        // name.
        assertEquals("星期天", date.DateUtils.getWeekdayName(sunday))
        assertTrue(date.DateUtils.formatFullDateWithWeekday(sunday).contains("星期天"))
    }

    @Test
    fun quadrantWidgetListsTheQuadrantsTodos() {
        // With showPlanDate = 0, the quadrant list shows only the dateless urgent-important to-do,
        // not today's to-do of the same type.
        TomatoPreferences.setBigWidgetBean(WidgetEditBean(showPlanDate = 0))
        widgets.createWidget(BigWidget::class.java, R.layout.widget_app_big)
        assertEquals(mapOf("买书" to false), rows(BigListUrgentImportantService::class.java))
    }

    @Test
    fun addTapOpensTheMainScreensAddDialog() {
        val id = widgets.createWidget(SmallWidget::class.java, R.layout.widget_app_small)
        // The click fires the widget's pending intent, and the started activity is recorded on the
        // application's shadow.
        widgets.getViewFor(id).findViewById<View>(R.id.add_iv).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)

        // Set before MainActivity is built from the widget's intent.
        GuidePrefs.isIndexOver = true
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // The add dialog is searched for as a view in the decor tree, not as a fragment, and is
        // polled for up to 10 s.
        while (find(main.window.decorView) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(find(main.window.decorView) is TodoAddDialog)
    }

    private fun find(v: View): View? = if (v is TodoAddDialog) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun styleSavedInTheEditorIsStoredAndDrawn() {
        val editor = Robolectric.buildActivity(
            EditWidgetStyleActivity::class.java, Intent().setData(Uri.parse(EditWidgetStyleActivity.TYPE_SMALL))
        ).setup().get()
        // Without measure and layout, the RecyclerView creates no children. A 1000-pixel width
        // gives enough cells for index 4, which the save below expects to store as widget_bg4.
        editor.binding.rvBgColor.measure(0, 0)
        editor.binding.rvBgColor.layout(0, 0, 1000, 100)
        editor.binding.rvBgColor.getChildAt(4).performClick()
        // Turns off showing finished to-dos, so the saved bean has isShowFinished false and the
        // widget lists only the open to-do.
        editor.binding.notShow.performClick()
        editor.binding.saveTv.performClick()

        val bean = TomatoPreferences.getSmallWidgetBean()!!
        assertEquals(R.color.widget_bg4 to false, bean.bgColor to bean.isShowFinished)
        val id = widgets.createWidget(SmallWidget::class.java, R.layout.widget_app_small)
        assertEquals(mapOf("写周报" to false), rows(ListViewService::class.java))
        val bg = (widgets.getViewFor(id).findViewById<ImageView>(R.id.iv_bg).drawable as BitmapDrawable).bitmap
        // Masking with 0xFFFFFF drops the alpha byte, so only RGB is compared: 0x80112233 and
        // 0xFF112233 both give 0x112233.
        assertEquals(app.getColor(R.color.widget_bg4) and 0xFFFFFF, bg.getPixel(bg.width / 2, bg.height / 2) and 0xFFFFFF)
    }

    @Test
    fun countdownSavedInItsEditorIsShownByTheWidget() {
        // Saving with the editor's defaults stores a countdown to-do. Its title must be one of
        // today's dated to-dos, never the dateless one.
        Robolectric.buildActivity(EditWidgetToastActivity::class.java).setup().get().binding.saveTv.performClick()
        val title = TomatoPreferences.timeTodoBean!!.title
        assertTrue(title in listOf("写周报", "交房租"))
        val widget = widgets.getViewFor(widgets.createWidget(PlanTimeWidget::class.java, R.layout.widget_app_time))
        assertEquals(title, widget.findViewById<TextView>(R.id.tv_plan).text.toString())
        // A to-do due today is expected to show the same-day label instead of a day count.
        assertEquals("就是今天", widget.findViewById<TextView>(R.id.tv_day_num).text.toString())
    }
}
