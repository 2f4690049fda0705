/*
 * Exercises the helper's mood calls and its expired-token handling against a local server. Before
 * each test the server starts, the network layer is pointed at it and a user signs in by SMS;
 * after each test the server stops. Every helper call goes through call(), which runs it on the IO
 * dispatcher while the test thread keeps draining the main looper, because the helper's steps that
 * switch to the main thread would otherwise never run.
 */
package todo.plan.tomatotime

import android.app.Activity
import android.os.Looper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import todo.plan.tomatotime.activity.LoginActivity
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.network.TodolistNetwork
import todo.plan.tomatotime.network.TokenSP
import todo.plan.tomatotime.network.entities.TodolistNetworkConfig

/** TodoNetHelper's calls against the stand-in server, signed in by SMS. */
@RunWith(RobolectricTestRunner::class)
class TodoNetHelperTest {
    private lateinit var server: StandInServer
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun signIn() = runBlocking {
        server = StandInServer.start(0)
        TodolistNetwork.init(activity)
        TodolistNetwork.config = TodolistNetworkConfig(host = server.url())
        // verify yields the token that login needs, and the code passed to login is read back from
        // the server for the same number, so the sign-in always matches what the server issued.
        val smsToken = TodolistNetwork.verify("13900139000")!!
        TomatoPreferences.userInfo =
            TodolistNetwork.login("sms", smsToken, "", 1, "", "", "imei", "", "13900139000", server.smsCode("13900139000"))
    }

    @After
    fun stopServer() = server.stop()

    /** Runs a call that switches to the main thread, idling the main looper until it is done. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> call(block: suspend () -> T): T {
        // Under Robolectric the test thread owns the main looper, so blocking on await alone would
        // leave the helper's main-thread steps queued forever; idling until the Deferred completes
        // lets them run.
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        // The Deferred is already complete here, so await does not block; it returns the result or
        // rethrows the call's exception.
        return runBlocking { result.await() }
    }

    @Test
    fun savedMoodIsListedAndFoundByItsDate() {
        val label = call { TodoNetHelper.getMoodLabels() }!!.first()
        call { TodoNetHelper.saveMood(activity, label.id, "2026-12-14", "写完了周报") }
        val moods = call { TodoNetHelper.getMoodList(activity, 1, 10) }!!
        // Pairing content with title means the single saved mood must also carry the chosen
        // label's title.
        assertEquals(listOf("写完了周报" to label.title), moods.map { it.content to it.title })
        assertEquals("写完了周报", call { TodoNetHelper.getMoodByDate(activity, "2026-12-14") }!!.content)
    }

    @Test
    fun expiredTokenLogsOutAndEmptiesTheDatabase() {
        runBlocking { TodolistDatabase.insertTodoBeans(TodoBean("写周报", 0L, TodoBean.TYPE_URGENT_IMPORTANT, null, null, 0L, null)) }
        // With the token replaced, the next authorised call is refused, which drives the logout
        // checked below: the token emptied, the user info gone, the one inserted to-do deleted and
        // the login screen started.
        TokenSP.token = "expired"

        assertNull(call { TodoNetHelper.getMoodList(activity, 1, 10) })
        assertEquals("", TokenSP.token)
        assertNull(TomatoPreferences.userInfo)
        assertEquals(0, TodolistDatabase.getAllTodoBeansSize())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
