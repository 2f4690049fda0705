/*
 * Wraps the app's network calls for notices, task rewards, dresses, login-method binding and mood
 * records, and turns each raw response into a nullable value or a Boolean for callers. Every call
 * except getMoodLabels first checks for the unauthorized code and, on a match, runs
 * doTokenInvalid, which logs out, wipes local data and opens the login screen. getTask and
 * getReward share taskCache. A task must be fetched through getTask before claiming its reward, or
 * the claim cannot update the cached item. Callers must be in a coroutine, and the UI work is
 * switched to the main dispatcher here.
 */
package todo.plan.tomatotime

import android.content.Context
import android.content.Intent
import android.widget.Toast

import app.data.Repository
import data.RewardResult
import app.setup.SdkInitializer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import todo.plan.tomatotime.activity.LoginActivity
import todo.plan.tomatotime.activity.widget.statistics.extend.loge
import todo.plan.tomatotime.network.TodolistNetwork
import todo.plan.tomatotime.network.entities.requests.BindMethodRequest
import todo.plan.tomatotime.network.entities.requests.DeleteMoodRequest
import todo.plan.tomatotime.network.entities.requests.GetDressListRequest
import todo.plan.tomatotime.network.entities.requests.GetSyviNexDetailRequest
import todo.plan.tomatotime.network.entities.requests.GetMoodByDateRequest
import todo.plan.tomatotime.network.entities.requests.GetMoodLabelsRequest
import todo.plan.tomatotime.network.entities.requests.GetMoodListRequest
import todo.plan.tomatotime.network.entities.requests.GetNoticesRequest
import todo.plan.tomatotime.network.entities.requests.GetRewardRequest
import todo.plan.tomatotime.network.entities.requests.SaveMoodRequest
import todo.plan.tomatotime.network.entities.requests.ScoreExchangeDressRequest
import todo.plan.tomatotime.network.entities.requests.UnbindMethodRequest
import todo.plan.tomatotime.network.entities.responses.Dress
import todo.plan.tomatotime.network.entities.responses.GetDressListResponse
import todo.plan.tomatotime.network.entities.responses.GetSyviNexDetailResponse
import todo.plan.tomatotime.network.entities.responses.GetMoodByDateResponse
import todo.plan.tomatotime.network.entities.responses.GetMoodLabelsResponse
import todo.plan.tomatotime.network.entities.responses.GetMoodListResponse
import todo.plan.tomatotime.network.entities.responses.GetNoticesResponse
import todo.plan.tomatotime.network.entities.responses.GetRewardResponse
import todo.plan.tomatotime.network.entities.responses.Mood
import todo.plan.tomatotime.network.entities.responses.MoodLabel
import todo.plan.tomatotime.network.entities.responses.Notice
import todo.plan.tomatotime.network.entities.responses.ReturnValues
import todo.plan.tomatotime.network.entities.responses.SaveMoodResponse
import todo.plan.tomatotime.network.entities.responses.Task

object TodoNetHelper {

    /**
     * Holds tasks keyed by the id the server returned. getTask fills it and overwrites any earlier
     * entry for the same id, and getReward reads it. Nothing in this object removes entries, and
     * doTokenInvalid does not clear it.
     */
    val taskCache = mutableMapOf<Int, Task>()

    /**
     * Defaults to the first page of 10 notices. Note that GetNoticesRequest takes row before page,
     * the reverse of this method's parameter order.
     */
    suspend fun getNotices(context: Context, page: Int =1,row: Int =10): List<Notice>? {
        val requestData = GetNoticesRequest(row, page)
        val rv = TodolistNetwork.getNotices(requestData) ?: return null
        if (rv.code == ReturnValues.CODE_UNAUTHORIZED) {
            doTokenInvalid(context, rv.message)
            return null
        }
        // Returns null when there is no response, the token is invalid, or the response has no
        // data. Callers cannot tell these cases apart.
        return rv.data?.notices

    }

    /**
     * @param context 错误消息展示的 Ui
     * @return 领取奖励结果
     */
    suspend fun getReward(context: Context, taskId: Int, taskItemId: Int): RewardResult<Dress> {
        val requestData = GetRewardRequest(taskId, taskItemId)
        // When the network layer returns null, the result is a failure with no dress.
        val rv = TodolistNetwork.getReward(requestData) ?: return RewardResult(false)
        if (rv.code == ReturnValues.CODE_UNAUTHORIZED) {
            doTokenInvalid(context, rv.message)
            return RewardResult(false)
        }
        if (rv.code == ReturnValues.CODE_SUCCESS) {
            // The cached task is looked up only after a successful claim. On any other code, the
            // cached item is left unchanged.
            val task = taskCache[taskId]
            var taskItem : Task.Item? = null
            if (task != null) {
                // A linear search for the first item with the matching id. For example, if task 5
                // is cached with items 1 and 2, claiming (5, 2) stops at the second item.
                for (item in task.items) {
                    if (item.id == taskItemId) {
                        taskItem = item
                        break
                    }
                }
            }

            if (taskItem != null) {
                // A successful claim marks the cached item as received.
                taskItem.rewardStatus = 1
            }
        }

        // Success is true only for the success code. The dress is passed through as given, so it
        // may be null even on success.
        return RewardResult(rv.code == ReturnValues.CODE_SUCCESS, rv.data?.dress)
    }

    /**
     * 获取活动的任务，存入 taskCache 供领取奖励使用
     */
    suspend fun getTask(context: Context, taskId: Int): Task? {
        val rv = TodolistNetwork.getTask(todo.plan.tomatotime.network.entities.requests.GetTaskRequest(taskId)) ?: return null
        if (rv.code == ReturnValues.CODE_UNAUTHORIZED) {
            doTokenInvalid(context, rv.message)
            return null
        }
        // The cache key is the returned task's own id, not the taskId argument. A response with no
        // task returns null and leaves the cache unchanged.
        return rv.data?.task?.also { taskCache[it.id] = it }
    }

    /**
     * 换装接口
     */
    suspend fun scoreExchangeDress(context: Context, dressId: Int): Boolean {
        val requestData = ScoreExchangeDressRequest(dressId)
        val rv = TodolistNetwork.scoreExchangeDress(requestData) ?: return false
        if (rv.code == ReturnValues.CODE_UNAUTHORIZED) {
            doTokenInvalid(context, rv.message)
            return false
        }
        // Any code other than unauthorized or success, for example a rejected exchange, returns
        // false with no message shown.
        return rv.code == ReturnValues.CODE_SUCCESS
    }

    /**
     * token失效后退出登录，清空本地数据并跳转登录页
     */
    private suspend fun doTokenInvalid(context: Context, msg: String) {
        // The session is ended and stored data and preferences are cleared before the login screen
        // opens. When that screen appears, no stale user info or category ids remain.
        TodolistNetwork.logout()
        Repository.dropAllData()
        TomatoPreferences.userInfo = null
        TomatoPreferences.categoryIdPlan = null
        TomatoPreferences.categoryIdDate = null
        // Starting an activity and showing a toast are UI calls, so they run on the main
        // dispatcher even when the caller is on a background one. The server's message is shown to
        // explain the logout.
        withContext(Dispatchers.Main) {
            context.startActivity(
                Intent(
                    context,
                    LoginActivity::class.java
                )
            )
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * 获取装扮列表
     */
    suspend fun getDressList(context: Context, name: String, page: Int, size: Int): List<Dress>? {
        val requestData = GetDressListRequest(name, page, size)
        val rv = TodolistNetwork.getDressList(requestData) ?: return null
        if (rv.code == ReturnValues.CODE_UNAUTHORIZED) {
            doTokenInvalid(context, rv.message)
            return null
        }
        // The response's dresses are copied into a List with toList. A missing data or dresses
        // field yields null, not an empty list.
        return rv.data?.dresses?.toList()
    }

    suspend fun getSyviNexDetail(context: Context, dressId: Int): Dress? {
        val requestData = GetSyviNexDetailRequest(dressId)
        // Works like getDressList but for a single dress. Null covers no response, the
        // unauthorized case and a missing payload.
        val rv = TodolistNetwork.getSyviNexDetails(requestData) ?: return null
        if (rv.code == ReturnValues.CODE_UNAUTHORIZED) {
            doTokenInvalid(context, rv.message)
            return null
        }
        return rv.data?.dress
    }

    /**
     * 第三方绑定接口
     */
    suspend fun bindLoginMethod(
        context: Context,
        type: String,
        id: String,
        nickname: String = "",
        mobile: String = "",
        code: String = ""
    ): Boolean {
        // Nickname, mobile and code default to empty strings, so a caller can supply only type and
        // id.
        val requestData = BindMethodRequest(type, id, nickname, mobile, code)
        val rv = TodolistNetwork.bindMethod(requestData) ?: return false
        if (rv.code == ReturnValues.CODE_UNAUTHORIZED) {
            doTokenInvalid(context, rv.message)
            return false
        }
        // For code 101, the server message is shown through the application context rather than
        // the passed context, on the main dispatcher. The method still returns by comparing
        // against the success code below.
        if(rv.code == 101) {
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    SdkInitializer.application,
                    rv.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        return rv.code == ReturnValues.CODE_SUCCESS
    }

    /**
     * 第三方解绑接口
     */
    suspend fun unbindLoginMethod(context: Context,type: String): Boolean{
        val requestData = UnbindMethodRequest(type)
        val rv = TodolistNetwork.unbindMethod(requestData) ?: return false
        if (rv.code == ReturnValues.CODE_UNAUTHORIZED) {
            doTokenInvalid(context, rv.message)
            return false
        }
        // Only the success code returns true. Every other non-unauthorized code returns false
        // without showing anything.
        return rv.code == ReturnValues.CODE_SUCCESS
    }

    /**
     * 保存心情
     * moodLabelId：心情标签ID
     * date：日期（年月日）
     * content：心情记录
     */
    suspend fun saveMood(context: Context,moodLabelId: Int,date: String,content: String): Mood? {
        // The date is passed through as a String, and no format check is done here.
        val requestData = SaveMoodRequest(moodLabelId,date,content)
        val rv = TodolistNetwork.saveMood(requestData) ?: return null
        if (rv.code == ReturnValues.CODE_UNAUTHORIZED) {
            doTokenInvalid(context, rv.message)
            return null
        }
        loge("保存心情：")
        // The payload is read here and again for the return; both read the same value.
        loge(rv.data?.mood.toString())
        return rv.data?.mood
    }

    /**
     * 删除心情
     */
    suspend fun deleteMood(context: Context, moodId: Long): Boolean {
        val requestData = DeleteMoodRequest(moodId)
        // A null response from the network layer counts as a failed delete, as in every other
        // method, which treats null as failure.
        val rv = TodolistNetwork.deleteMood(requestData) ?: return false
        if (rv.code == ReturnValues.CODE_UNAUTHORIZED) {
            doTokenInvalid(context, rv.message)
            return false
        }else{
            // The else branch is the only path that returns the comparison. The unauthorized
            // branch always returns false after logging out.
            return rv.code == ReturnValues.CODE_SUCCESS
        }
    }

    /**
     * 获取心情配置标签列表接口
     */
    suspend fun getMoodLabels(): List<MoodLabel>? {
        // This method takes no context and does not check the response code. It returns whatever
        // labels the response carries and never triggers the logout path.
        val requestData = GetMoodLabelsRequest()
        val rv = TodolistNetwork.getMoodLabels(requestData) ?: return null
        loge("获取心情配置标签列表接口：")
        loge(rv.data?.labels.toString())
        return rv.data?.labels
    }

    /**
     * 获取心情列表
     */
    suspend fun getMoodList(context: Context, page: Int, row: Int): List<Mood>? {
        // GetMoodListRequest takes page before row, unlike GetNoticesRequest.
        val requestData = GetMoodListRequest(page, row)
        val rv = TodolistNetwork.getMoodList(requestData) ?: return null
        if (rv.code == ReturnValues.CODE_UNAUTHORIZED) {
            doTokenInvalid(context, rv.message)
            return null
        }
        loge("获取心情列表：")
        loge(rv.data?.mood.toString())
        // Logging reads the same payload that is returned, so the log shows "null" when the list
        // is absent.
        return rv.data?.mood
    }

    /**
     * 获取某天心情
     */
    suspend fun getMoodByDate(context: Context, date: String): Mood? {
        val requestData = GetMoodByDateRequest(date)
        val rv = TodolistNetwork.getMoodByDate(requestData) ?: return null
        if (rv.code == ReturnValues.CODE_UNAUTHORIZED) {
            doTokenInvalid(context, rv.message)
            return null
        }
        // A day with no mood and an invalid token both return null here.
        return rv.data?.mood
    }
}
