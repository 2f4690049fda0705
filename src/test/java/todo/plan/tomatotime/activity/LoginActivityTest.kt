package todo.plan.tomatotime.activity

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import todo.plan.tomatotime.TomatoPreferences

/** The login screen's one-click and social sign-ins, which the stand-in SDKs answer with failure. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun oneClickLoginFallsBackToTheSmsScreen() {
        login.binding.phoneLayout.performClick()
        assertNull(shadowOf(login).nextStartedActivity) // the agreement is not ticked yet
        login.binding.agreeCheckbox.performClick()
        login.binding.phoneLayout.performClick()

        val intent = shadowOf(login).nextStartedActivity
        val oneClick = Robolectric.buildActivity(ShanYanActivity::class.java, intent).setup().get()
        oneClick.binding.shanyanDmeoPrivacyCheckbox.performClick()
        oneClick.binding.shanyanDmeoBtOneKeyLogin.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginCodeActivity::class.java.name, shadowOf(oneClick).nextStartedActivity.component!!.className)
        assertTrue(oneClick.isFinishing)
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
