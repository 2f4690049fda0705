/*
 * Checks the login screen's social sign-ins and the one-click screen in an environment without the
 * QQ or WeChat apps, so each path must end without a signed-in user. The login activity is built
 * per test, as JUnit creates a new test instance for each test method.
 */
package todo.plan.tomatotime.activity

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import todo.plan.tomatotime.TomatoPreferences

/**
 * The login screen's social sign-ins (the phone row runs WeChat's), which fail without their apps, and
 * one-click sign-in, which falls back to the SMS screen when the SDK refuses.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun thePhoneRowStartsTheWeChatSignIn() {
        // Cleared first, so a non-null value afterwards can only come from this tap.
        LoginActivity.wxApi = null
        // The agreement box is ticked before any sign-in button is pressed.
        login.binding.agreeCheckbox.performClick()
        login.binding.phoneLayout.performClick()
        assertNotNull(LoginActivity.wxApi) // the WeChat request went out; without the app nothing answers
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun qqAndWeChatSignInFailWithoutTheirApps() {
        login.binding.agreeCheckbox.performClick()
        login.binding.qqButton.performClick()
        assertEquals("您还没有安装QQ哦~", ShadowToast.getTextOfLatestToast())
        login.binding.wxButton.performClick()
        // Idling lets anything the WeChat attempt posted run before checking that no user was
        // stored.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(TomatoPreferences.userInfo)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun oneClickSignInNeedsTheProtocolAndFallsBackToSms() {
        // The one-click screen reads the masked number from the JSON in the result extra and shows
        // it.
        val intent = Intent().putExtra("result", "{\"number\":\"138****0000\"}")
        val oneClick = Robolectric.buildActivity(ShanYanActivity::class.java, intent).setup().get()
        assertEquals("138****0000", oneClick.binding.shanyanDmeoTvPerCode.text.toString())
        oneClick.binding.shanyanDmeoBtOneKeyLogin.performClick()
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast())
        // With the protocol ticked the tap reaches the SDK, whose refusal here sends the user on
        // to the SMS screen.
        oneClick.binding.shanyanDmeoPrivacyCheckbox.performClick()
        oneClick.binding.shanyanDmeoBtOneKeyLogin.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginCodeActivity::class.java.name, shadowOf(oneClick).nextStartedActivity.component?.className)
        assertNull(TomatoPreferences.userInfo)
    }
}
