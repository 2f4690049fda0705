package todo.plan.tomatotime.activity

import android.content.DialogInterface
import android.os.Looper
import app.dialog.LogOutDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.StandInServer
import todo.plan.tomatotime.SyncTool
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.mineuser.BindPhoneActivity
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.network.TodolistNetwork
import todo.plan.tomatotime.network.TokenSP
import todo.plan.tomatotime.network.entities.TodolistNetworkConfig

/** The user page of a user signed in by SMS at the stand-in server: log off, log out with sync, bind a phone. */
@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {
    private lateinit var server: StandInServer
    /**
     * A shared number, so that both sign-ins within a test use the same account.
     */
    private val mobile = "13600136000"

    /**
     * Verifies the number, logs in with the code the server reports for it, and stores the user.
     * The final !! makes a failed login fail here rather than at a later step.
     */
    private fun signIn() = runBlocking {
        TomatoPreferences.userInfo = TodolistNetwork.login(
            "sms", TodolistNetwork.verify(mobile)!!, "", 1, "", "", "imei", "", mobile, server.smsCode(mobile)
        )
        TomatoPreferences.userInfo!!
    }

    @Before
    fun startServer() {
        server = StandInServer.start(0)
        TodolistNetwork.config = TodolistNetworkConfig(host = server.url())
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Checks done() before idling, so a condition that already holds returns at once. After the 10
     * s deadline it gives up silently and leaves the failure to the caller's next assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun logOffDeletesTheAccountAtTheServer() {
        val user = signIn()
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        // The page shows the nickname the server returned at login.
        assertEquals(user.nickname, screen.binding.userName.text.toString())

        screen.binding.logOff.performClick()
        // The log-off click shows an AlertDialog, and its positive button confirms the deletion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { screen.isFinishing }
        // Local sign-in state is cleared: the user is null and the token is the empty string.
        assertNull(TomatoPreferences.userInfo)
        assertEquals("", TokenSP.token)
        // the server forgot the account: the same number signs up anew
        assertNotEquals(user.id, signIn().id)
    }

    @Test
    fun logOutPushesTheTodosFirst() {
        signIn()
        runBlocking { TodolistDatabase.insertTodoBeans(TodoBean("写周报", 0L, TodoBean.TYPE_URGENT_IMPORTANT, null, null, 0L, null)) }
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        screen.binding.loginOut.performClick()
        // Idling lets the LogOutDialog fragment be added before single() looks for it. single()
        // also fails if more than one is present.
        shadowOf(Looper.getMainLooper()).idle()
        screen.supportFragmentManager.fragments.filterIsInstance<LogOutDialog>().single().binding.logout.performClick()
        idleUntil { screen.isFinishing }
        // Logging out starts the login page, drops the stored user and empties the local to-do
        // table.
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertNull(TomatoPreferences.userInfo)
        assertEquals(0, TodolistDatabase.getAllTodoBeansSize())

        // signing in again pulls the pushed to-do back
        signIn()
        // pull fetches the server's to-dos into the now empty table, so a count of 1 shows the
        // earlier push reached the server.
        runBlocking { SyncTool.pull() }
        assertEquals(1, TodolistDatabase.getAllTodoBeansSize())
    }

    @Test
    fun bindsAPhoneReachedFromThePhoneRow() {
        signIn()
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        screen.binding.userPhone.performClick()
        // The phone row starts BindPhoneActivity. That same intent then builds the page, so any
        // extras it carries reach it.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(BindPhoneActivity::class.java.name, intent.component!!.className)

        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, intent).setup().get()
        bind.binding.phoneEt.setText("13500135000")
        bind.binding.sendCodeButton.performClick()
        // Waits until the send button disables after the click, then reads the code the server
        // issued for the new number.
        idleUntil { !bind.binding.sendCodeButton.isEnabled }
        bind.binding.codeInput.setText(server.smsCode("13500135000"))
        bind.binding.bindText.performClick()
        idleUntil { bind.isFinishing }
        // The user info is fetched again from the server, so the check covers the binding at the
        // server, not just on screen.
        assertEquals("13500135000", runBlocking { TodolistNetwork.getUserInfo() }!!.data!!.mobile)
    }
}
