/*
 * Points the analytics client at a local server and checks that starting an activity sends no
 * report before consent and exactly one open report after it. Consent is given as the app receives
 * it: the preference is set, ACTION_AUTHORIZED is broadcast locally, and the main looper is idled
 * so receivers run before the next activity starts. @After stops the server and restores the host
 * and the default uncaught-exception handler, which code run during the test can replace.
 */
package todo.plan.tomatotime.analytics

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.nt.lib.analytics.HttpHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import todo.plan.tomatotime.TomatoApplication
import todo.plan.tomatotime.TomatoPreferences

@RunWith(RobolectricTestRunner::class)
class AnalyticsConsentTest {
    private lateinit var server: StandInServer
    /**
     * Captured at construction, before startServer changes it, so stopServer can put it back.
     */
    private val defaultHost = HttpHelper.host
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port; url() gives the address with that port.
        server = StandInServer.start(0)
        HttpHelper.host = server.url()
    }

    @After
    fun stopServer() {
        server.stop()
        HttpHelper.host = defaultHost
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    /** The reports the server has after waiting up to [seconds] for the first. */
    private fun reportsWithin(seconds: Int): List<String> {
        // Polls every 100 ms, so seconds × 10 tries, returning as soon as any report arrives and
        // otherwise whatever is there at the end.
        repeat(seconds * 10) {
            if (server.reports().isNotEmpty()) return server.reports()
            Thread.sleep(100)
        }
        return server.reports()
    }

    @Test
    fun openReportArrivesOnlyAfterConsent() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(Activity::class.java).setup()
        // One quiet second is taken to mean nothing was sent.
        assertEquals(emptyList<String>(), reportsWithin(1))

        // consent, as SplashActivity gives it
        TomatoPreferences.setAuthorized(true)
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(TomatoApplication.ACTION_AUTHORIZED))
        shadowOf(Looper.getMainLooper()).idle()
        Robolectric.buildActivity(Activity::class.java).setup()

        val reports = reportsWithin(10)
        assertEquals(1, reports.size)
        assertTrue(reports[0], "\"behavior\":\"open\"" in reports[0])
    }
}
