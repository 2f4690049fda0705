/*
 * Tests the SMS login screen against a local server that issues codes, reading each issued code
 * back with smsCode. Setup points both the app's network config and the analytics library's host
 * at that server and records consent, broadcasting ACTION_AUTHORIZED and idling so its receivers
 * run first. Teardown stops the server and puts the process-wide analytics host back. One test
 * walks the whole path from the main screen through AppDriver; the other drives
 * LoginCodeActivity's views directly to check refusals.
 */
package todo.plan.tomatotime.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.nt.lib.analytics.HttpHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import todo.plan.tomatotime.AppDriver
import todo.plan.tomatotime.TomatoApplication
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.network.TodolistNetwork
import todo.plan.tomatotime.network.TokenSP
import todo.plan.tomatotime.network.entities.TodolistNetworkConfig

/** The SMS login screen against the stand-in server: from the mine tab, number, code request, the issued code, login. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: consent starts the analytics library, whose process-wide state
// AnalyticsConsentTest needs untouched.
@Config(instrumentedPackages = ["cn.nt.lib.analytics"])
class LoginCodeActivityTest {
    private lateinit var server: StandInServer
    private val mobile = "13700137000"
    /**
     * Captured when the instance is built, before setup changes it, so teardown can restore the
     * original host.
     */
    private val analyticsHost = HttpHelper.host

    @Before
    fun startServer() {
        server = StandInServer.start(0)
        TodolistNetwork.config = TodolistNetworkConfig(host = server.url())
        // Analytics calls reach the same local server as the app's own.
        HttpHelper.host = server.url()
        // the user has agreed to the privacy policy, as SplashActivity records it (the device id sent at login comes from analytics)
        TomatoPreferences.setAuthorized(true)
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(Intent(TomatoApplication.ACTION_AUTHORIZED))
        // Runs the broadcast's receivers before the test begins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stopServer() {
        server.stop()
        HttpHelper.host = analyticsHost
    }

    /** Runs the main looper until [done] holds (the screen's calls go to the IO dispatcher and back). */
    private fun idleUntil(done: () -> Boolean) {
        // A ten-second cap; the 10 ms sleep lets IO work progress between idles.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun smsLoginFromTheMineTab() {
        // the sign-in screens cover the main screen while it syncs the new user's to-dos
        val driver = AppDriver().start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // the server's notice shows first, over the whole screen
        driver.tap("iv_close").tap("root_mine").tap("touxiang").tap("checkbox").tap("sms").type("phone_et", mobile).tap("send_code")
        // The code is read from the server only after send_code, once it has been issued for this
        // number.
        driver.type("code_et", server.smsCode(mobile)).tap("login")

        // Login returns to MainActivity, whose mine tab then shows the user's nickname in its name
        // view.
        assertEquals(MainActivity::class.java, driver.activity.javaClass)
        assertEquals(mobile, TomatoPreferences.userInfo!!.mobile)
        assertTrue(TokenSP.token.isNotEmpty())
        assertEquals(TomatoPreferences.userInfo!!.nickname, (driver.find("name") as TextView).text.toString())
    }

    @Test
    fun emptyOrWrongCodeIsRefused() {
        val activity = Robolectric.buildActivity(LoginCodeActivity::class.java).setup().get()
        // a backspace right after the grouping space ("137 0013 7000") takes the digit before it
        activity.binding.phoneEt.setText(mobile)
        activity.binding.phoneEt.text!!.delete(3, 4)
        assertEquals("1300137000", activity.binding.phoneEt.nonSeparatorText)
        // The full number is set again so the later steps use a valid number.
        activity.binding.phoneEt.setText(mobile)
        activity.binding.login.performClick()
        assertEquals("验证码不能是空哦~", ShadowToast.getTextOfLatestToast())

        activity.binding.sendCode.performClick()
        // Waits until the send button turns disabled after the code request.
        idleUntil { !activity.binding.sendCode.isEnabled }
        // Picks a code that surely differs from the issued one: if the server issued 000000,
        // 111111 is entered, otherwise 000000.
        activity.binding.codeEt.setText(if (server.smsCode(mobile) == "000000") "111111" else "000000")
        activity.binding.login.performClick()
        val refused = "请检查手机号码或验证码是否输入正确"
        idleUntil { ShadowToast.getTextOfLatestToast() == refused }
        assertEquals(refused, ShadowToast.getTextOfLatestToast())
        // After the refusal the screen stays open and no user is stored.
        assertFalse(activity.isFinishing)
        assertNull(TomatoPreferences.userInfo)
    }
}
