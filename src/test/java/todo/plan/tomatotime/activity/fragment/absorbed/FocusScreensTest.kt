package todo.plan.tomatotime.activity.fragment.absorbed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.VipDetailActivity
import todo.plan.tomatotime.activity.fragment.absorbed.ui.AbsorbedAddEditRecordActivity
import todo.plan.tomatotime.activity.fragment.absorbed.ui.AbsorbedModifyRecordActivity
import todo.plan.tomatotime.activity.fragment.absorbed.ui.AbsorbedRecordingActivity
import todo.plan.tomatotime.activity.fragment.absorbed.whitenoise.MediaPlayerService
import todo.plan.tomatotime.activity.fragment.absorbed.whitenoise.WhiteNoiseActivity
import todo.plan.tomatotime.activity.widget.rxbus.MsgEvent
import todo.plan.tomatotime.activity.widget.rxbus.RxBus
import todo.plan.tomatotime.activity.widget.rxbus.RxBusConstant
import todo.plan.tomatotime.idleUntil
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.DayAbsorbedRecordingBean
import java.util.Calendar

/** The focus page's other screens: records, settings and white noise. */
@RunWith(RobolectricTestRunner::class)
class FocusScreensTest {
    /**
     * A getter, so each use reads the shadow of the current main looper.
     */
    private val main get() = shadowOf(Looper.getMainLooper())

    /**
     * The month is a 0-based Calendar constant; the seconds are set to 0, but the milliseconds
     * keep the current clock's value, so the test keeps the number it passes in rather than
     * computing it again.
     */
    private fun millis(month: Int, day: Int) = Calendar.getInstance().run { set(2026, month, day, 9, 0, 0); timeInMillis }

    /**
     * The record is stored at once; records made here differ only in id and create time.
     */
    private fun record(id: String, created: Long) = DayAbsorbedRecordingBean(
        id, "读书", "番茄钟", "25m", "0", "2026-12-01 09:00", "2026-12-01 09:25", created
    ).also { runBlocking { TodolistDatabase.insertAbsorbedRecord(it) } }

    private fun stored(id: String) = TodolistDatabase.getByIdAbsorbedRecord(id)

    /**
     * Asserts that the last started intent targets cls, then sets up that activity with the same
     * intent, in place of the system's launch.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The first view, depth first, that [pick] accepts. */
    private fun find(v: View, pick: (View) -> Boolean): View? =
        if (pick(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), pick) } }

    /**
     * Fills the latest dialog's first EditText, presses its positive button, then idles so the
     * click's results land; it throws if the dialog has no EditText.
     */
    private fun answer(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        (find(dialog.window!!.decorView) { it is EditText } as EditText).setText(text)
        // The dialog may be of either AlertDialog class, so both are handled.
        when (dialog) {
            is AlertDialog -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            else -> (dialog as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        }
        main.idle()
    }

    @Test
    fun recordsAreListedByMonthEditedAndDeleted() {
        // A November record and a December record of the same year give two rows, with the
        // December one expected first.
        record("a", millis(Calendar.NOVEMBER, 3))
        val december = millis(Calendar.DECEMBER, 1)
        record("b", december)
        val list = Robolectric.buildActivity(AbsorbedRecordingActivity::class.java).setup().get()
        val rows = list.binding.recyclerView
        idleUntil { rows.adapter?.itemCount == 2 }
        // Measuring and laying out by hand gives the RecyclerView a size so it creates its child
        // rows; without this, getChildAt returns null.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1900)
        val latest = rows.getChildAt(0)
        assertEquals("2026年12月", latest.findViewById<android.widget.TextView>(todo.plan.tomatotime.R.id.tv_date).text.toString())
        latest.findViewById<View>(todo.plan.tomatotime.R.id.cl_item).performClick()

        val open = next(list, AbsorbedModifyRecordActivity::class.java)
        assertEquals("25m", open.binding.time.text.toString())
        open.binding.editAbsorbed.performClick()
        val unchanged = next(open, AbsorbedAddEditRecordActivity::class.java)
        unchanged.binding.btnSave.performClick() // no new duration: the record keeps its length
        idleUntil { unchanged.isFinishing }
        assertEquals("25m", stored("b")!!.absorbedTime)
        open.binding.editAbsorbed.performClick()
        val edit = next(open, AbsorbedAddEditRecordActivity::class.java)
        // Answering 40 in the duration dialog should store "40m", while the create time stays as
        // it was.
        edit.binding.tvAbsorbedTime.performClick()
        answer("40")
        edit.binding.btnSave.performClick()
        idleUntil { stored("b")!!.absorbedTime == "40m" }
        assertEquals(december, stored("b")!!.createTime)

        // Deleting from the detail screen removes the stored record, and the list drops to one
        // row.
        open.binding.deleteRecord.performClick()
        idleUntil { stored("b") == null }
        idleUntil { rows.adapter?.itemCount == 1 }
    }

    @Test
    fun settingsAreStoredAndTheTomatoLengthReachesThePage() {
        val lengths = mutableListOf<String>()
        // The subscription is made before the settings screen opens, so the event sent on save is
        // caught.
        RxBus.getInstance().toObservable(MsgEvent::class.java).subscribe { lengths.add(it.msg) }
        val settings = Robolectric.buildActivity(SettingTomatoActivity::class.java).setup().get()
        settings.binding.singleTomatoMinuteLayout.performClick()
        answer("40")
        assertEquals(40, TomatoPreferences.singleTomatoMinute)
        assertEquals("40分钟", settings.binding.singleTomatoMinuteText.text.toString())
        assertEquals(listOf(RxBusConstant.MSG_SINGLE_TOMATO_MINUTE), lengths)

        settings.binding.multipleTomatoRestMinuteLayout.performClick()
        // 0 is typed but 4 is expected in the preference, so the value is not stored as typed.
        answer("0")
        assertEquals(4, TomatoPreferences.multipleTomatoRestMinute)
        // The auto-rest question is answered with the negative button, which should store false.
        settings.binding.tomatoAutoRestLayout.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        main.idle()
        assertEquals(false, TomatoPreferences.tomatoAutoRest)
        // The vibrate row toggles at once, with no dialog.
        settings.binding.vibrateLayout.performClick()
        assertEquals(true, TomatoPreferences.autoVibrate)
        assertEquals("当前已开启", settings.binding.vibrateValueText.text.toString())
    }

    @Test
    fun whiteNoisePlaysFreeSoundsAndKeepsVipOnesClosed() {
        val app = RuntimeEnvironment.getApplication()
        val noise = Robolectric.buildActivity(WhiteNoiseActivity::class.java).setup().get()
        // Opening the screen starts the service; the test then creates the service itself, as the
        // system would.
        assertEquals(MediaPlayerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        Robolectric.buildService(MediaPlayerService::class.java).create()
        val grid = noise.binding.recyclerView
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1600)

        // Rows are taken by their position in the laid-out grid: position 1 is expected to play,
        // and position 3 to lead to the VIP page.
        grid.getChildAt(1).performClick() // 思想, free
        main.idle()
        assertEquals(WhiteNoiseActivity.THOUGHT_KEY, TomatoPreferences.selectedWhiteNoise)
        assertEquals("正在播放思想...", noise.binding.playNameText.text.toString())
        assertEquals(View.VISIBLE, noise.binding.playMusicLayout.visibility)
        assertTrue(TomatoPreferences.isVoiceWhiteNoisePlay)

        // A broadcast with the action "PAUSE" is expected to clear the playing flag.
        app.sendBroadcast(Intent("PAUSE"))
        main.idle()
        assertEquals(false, TomatoPreferences.isVoiceWhiteNoisePlay)

        grid.getChildAt(3).performClick() // 雨声, VIP only
        assertEquals(VipDetailActivity::class.java.name, shadowOf(noise).nextStartedActivity.component!!.className)
        // Tapping a VIP sound leaves the earlier choice in place.
        assertEquals(WhiteNoiseActivity.THOUGHT_KEY, TomatoPreferences.selectedWhiteNoise)

        noise.binding.whiteNoiseCloseText.performClick()
        main.idle()
        // Closing clears the chosen sound and hides the player bar.
        assertEquals("", TomatoPreferences.selectedWhiteNoise)
        assertEquals(View.GONE, noise.binding.playMusicLayout.visibility)
    }

    @Test
    fun whiteNoiseChosenBeforePlaysAgainWhenTheScreenOpens() {
        val app = RuntimeEnvironment.getApplication()
        // Both the on flag and a sound are set before the screen opens, as if they were chosen in
        // an earlier session.
        TomatoPreferences.isVoiceWhiteNoise = true
        TomatoPreferences.selectedWhiteNoise = WhiteNoiseActivity.THOUGHT_KEY
        Robolectric.buildActivity(WhiteNoiseActivity::class.java).setup()
        // the system creates the service once the screen's onCreate is done, then hands it each start command
        val service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        // Each start command the screen queued is handed to the service in order; the sequence
        // ends at the first null.
        generateSequence { shadowOf(app).nextStartedService }.forEach { service.onStartCommand(it, 0, 0) }
        main.idle()
        assertTrue(TomatoPreferences.isVoiceWhiteNoisePlay)
    }
}
