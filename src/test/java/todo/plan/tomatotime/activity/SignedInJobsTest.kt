package todo.plan.tomatotime.activity

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.guide.GuidePrefs
import app.notice.NoticeDialog
import app.ui.MoodToastDialog
import date.DateUtils
import everyday.ui.EveryDayDialog
import everyday.ui.EverydayAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TodoNetHelper
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.fragment.experience.AddExperienceActivity
import todo.plan.tomatotime.activity.fragment.experience.ExperienceDialog
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.network.TodolistNetwork
import todo.plan.tomatotime.network.entities.responses.Task
import todo.plan.tomatotime.network.entities.TodolistNetworkConfig

/** Notices, daily tasks and the mood diary against the stand-in server, signed in by SMS. */
@RunWith(RobolectricTestRunner::class)
class SignedInJobsTest {
    private lateinit var server: StandInServer
    /**
     * Today's date in DateUtils' format, the key that the mood lookup and the detail page use.
     */
    private val today = DateUtils.formatDate(System.currentTimeMillis())!!

    @Before
    fun signIn() = runBlocking {
        // Port 0 lets the server take any free port, and its url goes into the config, so no fixed
        // port is needed.
        server = StandInServer.start(0)
        TodolistNetwork.config = TodolistNetworkConfig(host = server.url())
        // The token from verify and the code the server made for the same number both go to login;
        // a null token fails the setup at once.
        val smsToken = TodolistNetwork.verify("13900139000")!!
        TomatoPreferences.userInfo =
            TodolistNetwork.login("sms", smsToken, "", 1, "", "", "imei", "", "13900139000", server.smsCode("13900139000"))
    }

    /**
     * Set by main() so the After step can tear down the activity it started; it stays null in
     * tests that never open it.
     */
    private var mainController: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        // The activity goes down before the server stops, so no screen is left running against a
        // closed server.
        mainController?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun <T> waitFor(get: () -> T?): T {
        // Up to 300 tries about 10 ms apart, idling the main looper each time; the first non-null
        // value returns from the inline repeat lambda, and if none comes the helper throws.
        repeat(300) { get()?.let { return it }; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        error("timed out")
    }

    /**
     * Reified, so the dialog type can be filtered at run time; it waits until such a fragment is
     * added.
     */
    private inline fun <reified D> FragmentActivity.dialog(): D =
        waitFor { supportFragmentManager.fragments.filterIsInstance<D>().firstOrNull() }

    /**
     * The controller is stored before setup, so teardown still happens if a later step fails; the
     * guide flag is set before the screen is created.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).also { mainController = it; GuidePrefs.isIndexOver = true }.setup().get()

    @Test
    fun mainScreenShowsTheServersNotice() {
        val list = main().dialog<NoticeDialog>().requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        // takeIf turns a 0 count into null, so waiting goes on until the notice list has loaded;
        // exactly one notice is expected.
        assertEquals(1, waitFor { list.adapter?.itemCount?.takeIf { it > 0 } })
        assertEquals("立即查看", waitFor { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<TextView>(R.id.tv_text).text)
    }

    @Test
    fun noticeLinkOpensDailyTasksWithTodaysCountsAndAClaimPays() {
        // A to-do with begin 0 is stored first; the task row at position 2 is expected to count it
        // as (1/1).
        runBlocking { TodolistDatabase.insertTodoBeans(TodoBean("今天的计划", 0L, 0, null, null, 0L, null)) }
        val main = main()
        val notices = main.dialog<NoticeDialog>().requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        waitFor { notices.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.rl_see).performClick()
        val tasks = main.dialog<EveryDayDialog>().requireView()
        // Row holders exist only once the list is laid out, so the lookup is polled.
        val addPlan = waitFor { tasks.findViewById<RecyclerView>(R.id.mRecyclerView).findViewHolderForAdapterPosition(2) }.itemView
        waitFor { addPlan.findViewById<TextView>(R.id.tv_completion_rate).text.takeIf { it == "(1/1)" } }
        addPlan.findViewById<View>(R.id.save).performClick()
        // The balance label changes only after the claim request comes back from the server.
        waitFor { tasks.findViewById<TextView>(R.id.tv_balance).text.takeIf { it == "余额：20" } }
    }

    @Test
    fun aReusedDailyTaskRowShowsTheSigninTasksOwnClaimState() {
        val claimed = mutableListOf<String>()
        // The subclass records each event code passed to onEventAction, so the test can see
        // whether a click raised a claim.
        val adapter = object : EverydayAdapter() {
            override fun onEventAction(event: String, item: Task.Item) { claimed += item.eventCode }
        }
        fun item(code: String, status: Int) = Task.Item(1, code, code, 1, 0, 10, 0, "", "积分", code, status, 0, 0L, "")
        adapter.setData(listOf(item("login", -1), item("signin", 1)))
        // A plain FrameLayout serves as parent, so the holder can be inflated without a
        // RecyclerView.
        val row = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        // Binding position 0 and then position 1 into the same holder mimics recycling; the button
        // must then show the signin item's own state, and a click must raise no event.
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        val button = row.itemView.findViewById<TextView>(R.id.save)
        assertEquals("已领取", button.text.toString())
        button.performClick()
        assertEquals(emptyList<String>(), claimed)
    }

    @Test
    fun diaryDialogOnTheDateSavesTodayAndShowsItAgain() {
        val main = main()
        main.findViewById<View>(R.id.today).performClick()
        val first = main.dialog<ExperienceDialog>()
        first.requireView().findViewById<EditText>(R.id.description).setText("跑了五公里")
        first.requireView().findViewById<View>(R.id.ok).performClick()
        // The mood is read back until it is non-null, so the save has reached the server before
        // the dialog opens again.
        waitFor { runBlocking { TodoNetHelper.getMoodByDate(main, today) } }
        // Waiting until the first dialog is removed keeps dialog() from returning that old
        // instance on the second open.
        waitFor { first.takeIf { !it.isAdded } }
        main.findViewById<View>(R.id.today).performClick()
        val again = main.dialog<ExperienceDialog>().requireView().findViewById<EditText>(R.id.description)
        waitFor { again.text.toString().takeIf { it == "跑了五公里" } }
    }

    @Test
    fun diaryPageSavesADayReadsItBackAndAsksBeforeLeavingUnsaved() {
        // With type "add" the page opens for a new entry; the detail page is opened later with the
        // date and type "detail".
        val add = Robolectric.buildActivity(AddExperienceActivity::class.java, Intent().putExtra("type", "add")).setup().get()
        val content = add.findViewById<EditText>(R.id.et_content)
        // the page has asked the server for the day: the label shows as the code draws it (the layout has a plain colour)
        waitFor { add.findViewById<TextView>(R.id.tv_Moon).takeIf { it.text == "添加心情" && it.background is android.graphics.drawable.GradientDrawable } }
        content.setText("读完一本书")
        add.findViewById<View>(R.id.button).performClick()
        // The page finishes itself once the save is done.
        waitFor { add.takeIf { it.isFinishing } }

        val detail = Robolectric.buildActivity(AddExperienceActivity::class.java,
            Intent().putExtra("date", today).putExtra("type", "detail")).setup().get()
        val shown = detail.findViewById<EditText>(R.id.et_content)
        waitFor { shown.text.toString().takeIf { it == "读完一本书" } }
        shown.setText("读完两本书")
        // Pressing back after an unsaved edit must raise a MoodToastDialog; dialog() throws if it
        // never appears.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        detail.dialog<MoodToastDialog>()
    }
}
