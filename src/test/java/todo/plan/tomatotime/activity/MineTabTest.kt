/*
 * Opens the main screen's mine tab against a local server and checks where each grid item leads,
 * by the intent it starts, signed out and after an SMS login, plus the voice and about screens.
 * The first-run guide is marked over before MainActivity is built so it does not cover the tab.
 * Setup drains every intent started so far, so tap reads only what its own click starts.
 */
package todo.plan.tomatotime.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.guide.GuidePrefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.fragment.MineFragment
import todo.plan.tomatotime.activity.mineuser.VoiceSetActivity
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.network.TodolistNetwork
import todo.plan.tomatotime.network.entities.TodolistNetworkConfig

/** The mine tab of the main screen: what each grid item opens, signed out and signed in, and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    private lateinit var server: StandInServer
    private lateinit var main: MainActivity

    @Before
    fun openMineTab() {
        server = StandInServer.start(0)
        TodolistNetwork.config = TodolistNetworkConfig(host = server.url())
        GuidePrefs.isIndexOver = true
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.root_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Each call removes one queued started intent; the loop ends when none is left.
        while (shadowOf(main).nextStartedActivity != null) continue
    }

    @After
    fun stopServer() = server.stop()

    /**
     * The mine tab holds exactly one MineFragment; single fails otherwise.
     */
    private fun mine() = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()

    /** Taps the grid item with [title] and returns what it starts. */
    private fun tap(title: String): Intent? {
        val grid = mine().binding.rvMine
        // Measuring and laying out the grid at 1080 by 2000 makes the RecyclerView bind its rows,
        // which must exist to find an item by its title.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 2000)
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title).text == title }.performClick()
        // Null when the click started nothing.
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun gridItemsOpenTheirScreens() {
        // Signed out, sync and statistics both lead to LoginActivity; class names are compared
        // without their packages.
        val opened = listOf("同步数据", "数据统计", "分类设置", "声音与提醒", "关于我们", "隐私政策", "了解四象限")
            .map { tap(it)!!.component!!.className.substringAfterLast('.') }
        assertEquals(listOf("LoginActivity", "LoginActivity", "ClassSetActivity", "VoiceSetActivity",
            "AboutUsActivity", "WebViewActivity", "WebViewActivity"), opened)
        // The rating item starts an intent with a market: URI.
        assertEquals("market", tap("给个好评吧")!!.data!!.scheme)
        // with no app store on the device the tap tells so instead of crashing
        shadowOf(main.application).checkActivities(true)
        assertNull(tap("给个好评吧"))
        assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signedInUserIsShownAndVipItemsLeadToTheVipPage() {
        // Signs in through the network layer directly, with the code the server issued for the
        // number.
        TomatoPreferences.userInfo = runBlocking {
            TodolistNetwork.login("sms", TodolistNetwork.verify("13300133000")!!, "", 1, "", "", "imei", "", "13300133000", server.smsCode("13300133000"))
        }
        // Switching to the plan tab and back makes the mine tab show the signed-in user.
        main.findViewById<View>(R.id.root_plan).performClick()
        main.findViewById<View>(R.id.root_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TomatoPreferences.userInfo!!.nickname, mine().binding.name.text.toString())
        // Signed in, the same two items lead to the VIP page instead.
        assertEquals(VipDetailActivity::class.java.name, tap("同步数据")!!.component!!.className)
        assertEquals(VipDetailActivity::class.java.name, tap("数据统计")!!.component!!.className)
    }

    @Test
    fun keySoundSwitchIsStoredAndAboutShowsTheVersion() {
        val voice = Robolectric.buildActivity(VoiceSetActivity::class.java).setup().get()
        voice.binding.voiceList.measure(0, 0)
        voice.binding.voiceList.layout(0, 0, 1080, 2000)
        // The first row's switch is the key sound; one tap leaves the stored flag false.
        voice.binding.voiceList.getChildAt(0).findViewById<View>(R.id.right_img).performClick()
        assertFalse(TomatoPreferences.isVoiceKey)

        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("版本号1.0.01", about.binding.appCode.text.toString())
    }
}
