package todo.plan.tomatotime.network

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import todo.plan.tomatotime.SyncTool
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.DayAbsorbedRecordingBean
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.bean.TodoCatBean
import todo.plan.tomatotime.network.entities.TodolistNetworkConfig

/** The API client against the stand-in server, on a free loopback port. */
@RunWith(RobolectricTestRunner::class)
class TodolistNetworkTest {
    private lateinit var server: StandInServer
    private val mobile = "13800138000"

    @Before
    fun startServer() {
        // start(0) takes any free port; the config below reads the address back from server.url().
        server = StandInServer.start(0)
        TodolistNetwork.init(RuntimeEnvironment.getApplication())
        TodolistNetwork.config = TodolistNetworkConfig(host = server.url())
        TodolistNetwork.logout()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * verify must return a token or the !! throws; the code the server sent to mobile then passes
     * through code, unchanged by default, before login submits it.
     */
    private suspend fun login(code: (String) -> String = { it }) = TodolistNetwork.verify(mobile)!!.let { token ->
        TodolistNetwork.login("sms", token, "", 1, "", "", "imei", "", mobile, code(server.smsCode(mobile)))
    }

    @Test
    fun smsLoginTakesOnlyTheCodeTheServerIssued() = runBlocking {
        // The lambda always swaps the issued code for another six-digit one (000000 gives 111111,
        // any other gives 000000), so the login must give null and keep no token.
        assertNull(login { if (it == "000000") "111111" else "000000" })
        assertEquals("", TokenSP.token)

        val user = login()!!
        assertEquals(mobile, user.mobile)
        assertEquals(mobile, TodolistNetwork.getUserInfo()!!.data!!.mobile)
    }

    @Test
    fun pushThenPullIntoAnEmptiedDatabaseRestoresTheData() = runBlocking {
        login()
        val cat = TodoCatBean("工作")
        TodolistDatabase.insertCategory(cat)
        TodolistDatabase.insertTodoBeans(TodoBean("写周报", 0L, TodoBean.TYPE_NOT_URGENT_IMPORTANT, cat.id, null, 0L, null))
        TodolistDatabase.insertAbsorbedRecord(DayAbsorbedRecordingBean(taskName = "写周报", absorbedTime = "1500", pauseTime = "0",
            startTime = "1765700000", endTime = "1765701500", createTime = 1765701500L))
        assertEquals(200, SyncTool.push()!!.code)

        // Emptying the tables leaves only the server's copy for the pull to restore.
        TodolistDatabase.truncate()
        assertEquals(0, TodolistDatabase.getAllTodoBeansSize())
        assertEquals(true, SyncTool.pull())

        assertEquals(listOf("工作"), TodolistDatabase.getAllCategories()!!.map { it.name })
        val todo = TodolistDatabase.getAllTodoBeans()!!.single()
        assertEquals(listOf("写周报", cat.id, TodoBean.TYPE_NOT_URGENT_IMPORTANT), listOf(todo.title, todo.cid, todo.type))
        assertEquals("1500", TodolistDatabase.getAllAbsorbedRecord()!!.single().absorbedTime)
    }
}
