/*
 * Checks that a VIP purchase which is never paid leaves the user without VIP. The pay host is set
 * as a system property in @Before, before this sandbox loads any pay class, and is cleared in
 * @After; the main network config points at the same server. The test picks the yearly card, ticks
 * the agreement and pays, polls for a toast, and reads its text through a recursive view search.
 * It then checks that the user page's sync row still sends the user to the VIP page.
 */
package todo.plan.tomatotime.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.network.TodolistNetwork
import todo.plan.tomatotime.network.entities.TodolistNetworkConfig

/** Buying VIP against the stand-in pay API and billing, which leave every order unpaid. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: the pay API's address (APi.BASE_URL) is read once, when its class loads.
@Config(instrumentedPackages = ["todo.plan.wxpay"])
class VipDetailActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun signIn() = runBlocking {
        server = StandInServer.start(0)
        // Set before any activity is built, because the pay API's address is read when its class
        // loads.
        System.setProperty("todolist.pay.host", server.url())
        TodolistNetwork.config = TodolistNetworkConfig(host = server.url())
        TomatoPreferences.userInfo = TodolistNetwork.login(
            "sms", TodolistNetwork.verify("13400134000")!!, "", 1, "", "", "imei", "", "13400134000", server.smsCode("13400134000")
        )
    }

    @After
    fun stopServer() {
        server.stop()
        // Cleared so that the property does not carry over to other tests running in the same JVM.
        System.clearProperty("todolist.pay.host")
    }

    @Test
    fun unpaidPurchaseLeavesTheVipGatesClosed() {
        val vip = Robolectric.buildActivity(VipDetailActivity::class.java).setup().get()
        vip.binding.vipTopHy.yearlyCard.performClick()
        vip.binding.vipTopHy.agreementCheck.performClick()
        vip.binding.vipTopHy.payButton.performClick()
        // Polls for up to 10 s, idling the main looper and sleeping 10 ms each round.
        // ShadowToast.getLatestToast() stays null until some toast is shown.
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // the toast is the utility library's, with the text in its own view
        assertEquals("支付失败-2微信支付不可用", text(ShadowToast.getLatestToast().view!!))
        // The failed payment must not have switched on VIP locally.
        assertFalse(TomatoPreferences.isVip)

        // the VIP-only sync of the user page still sends the user to the VIP page
        val user = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        // The started activity is checked right after the click without idling, so the click has
        // to start the VIP page synchronously.
        user.binding.syncText.performClick()
        assertEquals(VipDetailActivity::class.java.name, shadowOf(user).nextStartedActivity.component!!.className)
    }

    /**
     * Returns the view's text if it is a TextView; otherwise it searches the children depth first
     * for the first one with text, and returns null if there is none. For example, a layout
     * holding an ImageView and then a TextView yields null for the image and the TextView's text.
     */
    private fun text(v: View): String? = (v as? TextView)?.text?.toString()
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it)) } }
}
