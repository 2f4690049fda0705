/*
 * Follows a to-do from the detail navigator into the edit screen and on to the share screen, then
 * checks the image that the share intent points at. Each screen is built from the intent the
 * previous one started, read off its shadow. The final check decodes the file behind the shared
 * URI in the share screen's files directory.
 */
package todo.plan.tomatotime.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import detail.DetailNavigator
import todo.edit.EditTodoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import todo.plan.tomatotime.R
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import java.io.File

/** The edit screen's share icon opens the share screen with the to-do. */
@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {
    @Test
    fun sharingADaysPlansWritesTheImageTheIntentNames() {
        val bean = TodoBean("写周报", app.helpers.DateUtils.todayStartSeconds(), 0, null, null, 0L, null)
        runBlocking { TodolistDatabase.insertTodoBeans(bean) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        DetailNavigator.open(host, bean)
        val edit = Robolectric.buildActivity(EditTodoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Polls up to 100 times, about two seconds, until the edit screen has loaded the title, so
        // share has a to-do to send.
        repeat(100) { if (!edit.binding.title.text.isNullOrEmpty()) return@repeat; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        edit.binding.share.performClick()
        val share = Robolectric.buildActivity(ShareActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        // day_all selects the day's plans; idling lets the screen update before the image is made.
        share.findViewById<View>(R.id.day_all).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        share.findViewById<View>(R.id.share_img).performClick()

        // The started intent carries the send intent in EXTRA_INTENT, and that intent's
        // EXTRA_STREAM is the image's URI.
        val send = shadowOf(share).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("todo.plan.tomatotime.fileProvider", uri.authority)
        // The URI's last segment names the file in filesDir; a non-null bitmap means a decodable
        // image was written.
        assertNotNull(BitmapFactory.decodeFile(File(share.filesDir, uri.lastPathSegment!!).path))
    }
}
