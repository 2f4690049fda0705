package todo.plan.tomatotime.network

import okhttp3.ResponseBody

import retrofit2.Response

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
import todo.plan.tomatotime.network.entities.requests.TodolistPullRequest
import todo.plan.tomatotime.network.entities.requests.TodolistPushRequest
import todo.plan.tomatotime.network.entities.requests.UnbindMethodRequest
import todo.plan.tomatotime.network.entities.responses.BindMethodResponse
import todo.plan.tomatotime.network.entities.responses.DeleteMoodResponse
import todo.plan.tomatotime.network.entities.responses.GetDressListResponse
import todo.plan.tomatotime.network.entities.responses.GetSyviNexDetailResponse
import todo.plan.tomatotime.network.entities.responses.GetMoodByDateResponse
import todo.plan.tomatotime.network.entities.responses.GetMoodLabelsResponse
import todo.plan.tomatotime.network.entities.responses.GetMoodListResponse
import todo.plan.tomatotime.network.entities.responses.GetNoticesResponse
import todo.plan.tomatotime.network.entities.responses.GetRewardResponse
import todo.plan.tomatotime.network.entities.responses.IpAddress
import todo.plan.tomatotime.network.entities.responses.LogoffResponse
import todo.plan.tomatotime.network.entities.responses.ReturnValues
import todo.plan.tomatotime.network.entities.responses.SaveMoodResponse
import todo.plan.tomatotime.network.entities.responses.ScoreExchangeDressResponse
import todo.plan.tomatotime.network.entities.responses.TodolistPushResponse
import todo.plan.tomatotime.network.entities.responses.UnbindMethodResponse
import todo.plan.tomatotime.network.entities.responses.UserInfo

/**
 * 调用 Todolist 服务器 API 的接口定义。
 */
interface TodolistServiceProtocol {

    /**
     * 测试网络连接
     */
    suspend fun test(): String?

    /**
     * 获取IP地址
     * @return IpAddress
     */
    suspend fun ip(): ReturnValues<IpAddress>?

    /**
     * 登录接口
     */
    suspend fun login(
        type: String,
        id: String,
        birthday: String,
        sex: Int,
        nickname: String,
        photo: String,
        imei: String,
        push: String,
        mobile: String? = null,
        code: String? = null,
    ): UserInfo?

    /**
     * 注销登录
     */
    suspend fun logoff(): ReturnValues<LogoffResponse>?

    /**
     * 获取用户信息
     */
    suspend fun getUserInfo(): ReturnValues<UserInfo>?

    /**
     * 更新用户信息
     */
    suspend fun updateUserInfo(
        nickname: String? = null,
        sex: Int? = null,
        birthday: String? = null,
        push: String? = null,
        photo: String? = null,
    ): ReturnValues<UserInfo>?

    /**
     * 发送验证码
     */
    suspend fun verify(
        mobile: String,
        type: String = "login",
    ): String?

    /**
     * 下载文件的接口定义。
     */
    suspend fun download(url: String): Response<ResponseBody>?

    /**
     * 获取通知
     */
    suspend fun getNotices(request: GetNoticesRequest): ReturnValues<GetNoticesResponse>?

    /**
     * 获取奖励
     */
    suspend fun getReward(request: GetRewardRequest): ReturnValues<GetRewardResponse>?

    /**
     * 获取活动任务
     */
    suspend fun getTask(request: todo.plan.tomatotime.network.entities.requests.GetTaskRequest): ReturnValues<todo.plan.tomatotime.network.entities.responses.GetTaskResponse>?

    /**
     * 标签
     */
    suspend fun getMoodLabels(request: GetMoodLabelsRequest): ReturnValues<GetMoodLabelsResponse>?

    /**
     * 记录
     */
    suspend fun getMoodList(request: GetMoodListRequest): ReturnValues<GetMoodListResponse>?

    /**
     * 按日期取记录
     */
    suspend fun getMoodByDate(request: GetMoodByDateRequest): ReturnValues<GetMoodByDateResponse>?

    /**
     * 添加/修改记录
     */
    suspend fun saveMood(request: SaveMoodRequest): ReturnValues<SaveMoodResponse>?

    /**
     * 删除记录
     */
    suspend fun deleteMood(request: DeleteMoodRequest): ReturnValues<DeleteMoodResponse>?

    /**
     * 装扮列表
     */
    suspend fun getDressList(request: GetDressListRequest): ReturnValues<GetDressListResponse>?

    /**
     * 装扮详情
     */
    suspend fun getSyviNexDetails(request: GetSyviNexDetailRequest): ReturnValues<GetSyviNexDetailResponse>?

    /**
     * 积分兑换装扮
     */
    suspend fun scoreExchangeDress(request: ScoreExchangeDressRequest): ReturnValues<ScoreExchangeDressResponse>?

    /**
     * 绑定三方平台
     */
    suspend fun bindMethod(request: BindMethodRequest): ReturnValues<BindMethodResponse>?

    /**
     * 解绑三方平台
     */
    suspend fun unbindMethod(request: UnbindMethodRequest): ReturnValues<UnbindMethodResponse>?

    /**
     * 待办相关的数据备份
     */
    suspend fun backup(request: TodolistPushRequest): ReturnValues<TodolistPushResponse>?

    /**
     * 待办相关的数据获取
     */
    suspend fun backDown(request: TodolistPullRequest): ReturnValues<TodolistPushRequest>?
}
