package todo.plan.tomatotime.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.helpers.DateUtils
import app.privacy.PrivacyDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import planedlist.PlanedListFragment
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import java.time.Duration

/** The start as a new user sees it: the splash, the consent dialog, and the main screen after agreeing. */
@RunWith(RobolectricTestRunner::class)
class MainScreenStartTest {

    /** Runs the main looper (and lets the IO dispatcher work) until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun shownText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.isShown && v.width > 0 && v.height > 0 -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shownText(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun agreeingOpensThePlanTabWithTodaysTodo() {
        runBlocking { TodolistDatabase.insertTodoBeans(TodoBean("买牛奶", DateUtils.todayStartSeconds(), 0, null, null, 0L, null)) }
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<out AppCompatActivity>
        val splash = Robolectric.buildActivity(cls, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val consent = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single()
        consent.requireDialog().findViewById<View>(R.id.ok).performClick()
        var next: Intent? = null
        idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        assertTrue(TomatoPreferences.isAuthorized())
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val root = main.window.decorView
        idleUntil { shownText(root, "买牛奶") != null }
        assertTrue(main.supportFragmentManager.findFragmentByTag("0") is PlanedListFragment)
        assertTrue(main.binding.rootPlan.isSelected)
        for (v in listOf(main.binding.dateview, main.binding.menu, main.binding.fragments)) {
            assertTrue(v.isShown && v.width > 0 && v.height > 0)
        }
        assertTrue(shownText(root, "买牛奶") != null)
    }
}
