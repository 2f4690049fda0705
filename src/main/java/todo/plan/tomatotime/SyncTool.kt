/*
 * Copies data between the local database and the server in both directions. pull downloads
 * categories, tasks and absorbed-time records, then inserts each one locally after converting the
 * server's field conventions to local ones. push reads every local category, task and record,
 * converts them back and uploads them in a single request. The two conversions mirror each other
 * for type, which the server stores one higher than the local value. Both are suspend functions,
 * so they must be called from a coroutine.
 */
package todo.plan.tomatotime

import android.util.Log
import app.ui.view.isNotNull
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.DayAbsorbedRecordingBean
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.bean.TodoCatBean
import todo.plan.tomatotime.network.TodolistNetwork
import todo.plan.tomatotime.network.entities.requests.TodolistPullRequest
import todo.plan.tomatotime.network.entities.requests.TodolistPushRequest
import todo.plan.tomatotime.network.entities.responses.ReturnValues
import todo.plan.tomatotime.network.entities.responses.TodolistPushResponse

object SyncTool {
    private const val TAG = "_TL_SC_"

    /**
     * Returns false when the response is null, its code is not CODE_SUCCESS or it carries no data.
     * Otherwise it inserts whatever arrived and returns true, even when all three lists are empty.
     */
    suspend fun pull(): Boolean {
        val result = (TodolistNetwork.backDown(TodolistPullRequest()))
        result?.let { r ->
            if (r.code == ReturnValues.CODE_SUCCESS && r.data != null) {
                val data = r.data!!
                if (data.categories.isNotEmpty()) {
                    data.categories.forEach {
                        Log.i(TAG, "向服务器拉取分类 $it 写入本地数据库")
                        TodolistDatabase.insertCategory(
                            TodoCatBean(
                                it.title,
                                it.url,
                                it.sort,
                                it.id,
                            ),
                            false
                        )
                    }
                }
                if (data.todolist.isNotEmpty()) {
                    data.todolist.forEach {
                        Log.i(TAG, "向服务器拉取计划 $it 写入本地数据库")
                        TodolistDatabase.insertTodoBeans(
                            TodoBean(
                                it.title,
                                it.begin,
                                it.type - 1,
                                it.cid.let {
                                    // Empty strings for cid, content, rule and pid are stored
                                    // locally as null, not as empty strings.
                                    if (it.isNullOrEmpty()) null else it
                                },
                                it.content.let {
                                    if (it.isNullOrEmpty()) null else it
                                },
                                it.clock,
                                it.rule.let {
                                    if (it.isNullOrEmpty()) null else it
                                },
                                it.kid,
                                if (it.rule == null) 0 else it.end,
                                it.id,
                                it.timeCreate,
                                it.timeUpdate,
                                it.timeFinish,
                                it.finished == 1,
                                it.sort,
                                it.lsort,
                                it.pid.let {
                                    if (it.isNullOrEmpty()) null else it
                                },
                                0L,
                                it.absorbedTotal,
                                it.absorbedDuration,
                            )
                        )
                    }
                }
                if (data.absorbed_list.isNotNull()) {
                    if (data.absorbed_list.isNotEmpty()) {
                        data.absorbed_list.forEach { info ->
                            Log.i(TAG, "向服务器拉取Absorbed $info 写入本地数据库")
                            TodolistDatabase.insertAbsorbedRecord(
                                DayAbsorbedRecordingBean(
                                    info.id,
                                    info.taskName,
                                    info.type,
                                    info.absorbedTime,
                                    info.pauseTime,
                                    info.startTime,
                                    info.endTime,
                                    info.createTime,
                                )
                            )
                        }
                    }
                }
                return true
            }
            return false
        }
        return false
    }

    suspend fun push(): ReturnValues<TodolistPushResponse>? {
        with(TodolistDatabase) {
            // A null query result becomes an empty array, so the request always carries all three
            // arrays.
            val categories = getAllCategories()?.map {
                TodolistPushRequest.Category(
                    id = it.id,
                    url = it.url,
                    title = it.name,
                    sort = it.sort,
                    create = System.currentTimeMillis() / 1000,
                )
            }?.toTypedArray() ?: arrayOf()

            val todolist = getAllTodoBeans()?.map {
                TodolistPushRequest.Todo(
                    id = it.id,
                    pid = it.pid,
                    cid = it.cid,
                    kid = when {
                        it.begin == 0L -> 3
                        it.rule != null -> 2
                        else -> 1
                    },
                    type = it.type + 1,
                    title = it.title,
                    content = it.description,
                    end = it.end,
                    begin = it.begin,
                    clock = it.clock,
                    rule = it.rule,
                    sort = it.sort,
                    lsort = it.lsort,
                    finished = if (it.finished) 1 else 0,
                    timeFinish = it.timeFinish,
                    timeCreate = it.timeCreate,
                    timeUpdate = it.timeUpdate,
                    absorbedTotal = it.absorbedTotal,
                    absorbedDuration = it.absorbedDuration,
                )
            }?.toTypedArray() ?: emptyArray()

            val absorbed = getAllAbsorbedRecord()?.map {
                TodolistPushRequest.AbsorbedRecordingBean(
                    id = it.id,
                    taskName = it.taskName,
                    type = it.type,
                    startTime = it.startTime,
                    pauseTime = it.pauseTime,
                    endTime = it.endTime,
                    createTime = it.createTime,
                    absorbedTime = it.absorbedTime,
                )
            }?.toTypedArray() ?: arrayOf()

            // backup's result is returned as is, so the caller must handle a null or unsuccessful
            // response.
            return TodolistNetwork.backup(
                TodolistPushRequest(
                    todolist = todolist,
                    categories = categories,
                    absorbed_list = absorbed,
                )
            )
        }
    }
}
