package todo.plan.tomatotime.activity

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

/** The login screen's social sign-ins (the phone row runs WeChat's), which fail without their apps. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun thePhoneRowStartsTheWeChatSignIn() {
        LoginActivity.wxApi = null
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
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(TomatoPreferences.userInfo)
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
