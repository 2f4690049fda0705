package todo.plan.tomatotime.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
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

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {
    @Test
    fun sharingADaysPlansWritesTheImageTheIntentNames() {
        val bean = TodoBean("写周报", app.helpers.DateUtils.todayStartSeconds(), 0, null, null, 0L, null)
        runBlocking { TodolistDatabase.insertTodoBeans(bean) }
        val share = Robolectric.buildActivity(ShareActivity::class.java, Intent().putExtra("extra_todo_bean", bean)).setup().get()
        share.findViewById<View>(R.id.day_all).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        share.findViewById<View>(R.id.share_img).performClick()

        val send = shadowOf(share).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("todo.plan.tomatotime.fileProvider", uri.authority)
        assertNotNull(BitmapFactory.decodeFile(File(share.filesDir, uri.lastPathSegment!!).path))
    }
}
