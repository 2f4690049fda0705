/*
 * Declares the HTTP API for Retrofit, which generates the implementation from these annotations.
 * Each suspend method makes one call and resumes with the body converted to its return type. Most
 * answers come wrapped in ReturnValues. For those, a non-2xx status is thrown as HttpException and
 * a transport failure as IOException, so callers must catch both. Relative paths resolve against
 * the base URL given to the Retrofit builder, while methods taking @Url use the caller's full
 * address instead.
 */
package todo.plan.tomatotime.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url
import todo.plan.tomatotime.network.entities.requests.BindMethodRequest
import todo.plan.tomatotime.network.entities.requests.DeleteMoodRequest
import todo.plan.tomatotime.network.entities.requests.GetDressListRequest
import todo.plan.tomatotime.network.entities.requests.GetMoodByDateRequest
import todo.plan.tomatotime.network.entities.requests.GetMoodLabelsRequest
import todo.plan.tomatotime.network.entities.requests.GetMoodListRequest
import todo.plan.tomatotime.network.entities.requests.GetNoticesRequest
import todo.plan.tomatotime.network.entities.requests.GetRewardRequest
import todo.plan.tomatotime.network.entities.requests.GetSyviNexDetailRequest
import todo.plan.tomatotime.network.entities.requests.GetUserInfoRequest
import todo.plan.tomatotime.network.entities.requests.LoginRequest
import todo.plan.tomatotime.network.entities.requests.LogoffRequest
import todo.plan.tomatotime.network.entities.requests.SaveMoodRequest
import todo.plan.tomatotime.network.entities.requests.ScoreExchangeDressRequest
import todo.plan.tomatotime.network.entities.requests.TodolistPullRequest
import todo.plan.tomatotime.network.entities.requests.TodolistPushRequest
import todo.plan.tomatotime.network.entities.requests.UnbindMethodRequest
import todo.plan.tomatotime.network.entities.requests.UpdateUserInfoRequest
import todo.plan.tomatotime.network.entities.requests.VerifyRequest
import todo.plan.tomatotime.network.entities.responses.BindMethodResponse
import todo.plan.tomatotime.network.entities.responses.DeleteMoodResponse
import todo.plan.tomatotime.network.entities.responses.GetDressListResponse
import todo.plan.tomatotime.network.entities.responses.GetMoodByDateResponse
import todo.plan.tomatotime.network.entities.responses.GetMoodLabelsResponse
import todo.plan.tomatotime.network.entities.responses.GetMoodListResponse
import todo.plan.tomatotime.network.entities.responses.GetNoticesResponse
import todo.plan.tomatotime.network.entities.responses.GetRewardResponse
import todo.plan.tomatotime.network.entities.responses.GetSyviNexDetailResponse
import todo.plan.tomatotime.network.entities.responses.GetUserInfoResponse
import todo.plan.tomatotime.network.entities.responses.IpAddress
import todo.plan.tomatotime.network.entities.responses.LoginResponse
import todo.plan.tomatotime.network.entities.responses.LogoffResponse
import todo.plan.tomatotime.network.entities.responses.ReturnValues
import todo.plan.tomatotime.network.entities.responses.SaveMoodResponse
import todo.plan.tomatotime.network.entities.responses.ScoreExchangeDressResponse
import todo.plan.tomatotime.network.entities.responses.TodolistPullResponse
import todo.plan.tomatotime.network.entities.responses.TodolistPushResponse
import todo.plan.tomatotime.network.entities.responses.UnbindMethodResponse
import todo.plan.tomatotime.network.entities.responses.UpdateUserInfoResponse
import todo.plan.tomatotime.network.entities.responses.VerifyResponse

/**
 * The app API's endpoints, one path a call. POST bodies are JSON; TodolistServiceInterceptor adds the
 * `token` header to each and decrypts the answer's `data`.
 */
interface RetrofitServiceDescribe {

    /**
     * Returns the raw body as a String, so the Retrofit instance needs a converter that can
     * produce String. The token header is passed in explicitly here.
     */
    @GET("api/test")
    suspend fun test(@Header("token") token: String): String

    /**
     * The whole address comes from url and replaces the base URL, yet the answer is still parsed
     * as a ReturnValues envelope.
     */
    @GET
    suspend fun ip(@Url url: String): ReturnValues<IpAddress>

    /**
     * Login and verify take no token parameter.
     */
    @POST("api/user/login")
    suspend fun login(@Body request: LoginRequest): ReturnValues<LoginResponse>

    @POST("api/user/verify")
    suspend fun verify(@Body request: VerifyRequest): ReturnValues<VerifyResponse>

    /**
     * Logoff, backup and backDown also set the token header from their argument.
     */
    @POST("api/user/logoff")
    suspend fun logoff(@Header("token") token: String, @Body request: LogoffRequest): ReturnValues<LogoffResponse>

    @POST("api/user/info")
    suspend fun getUserInfo(@Body request: GetUserInfoRequest): ReturnValues<GetUserInfoResponse>

    @POST("api/user/update")
    suspend fun updateUserInfo(@Body request: UpdateUserInfoRequest): ReturnValues<UpdateUserInfoResponse>

    @POST("api/user/bind")
    suspend fun bindMethod(@Body request: BindMethodRequest): ReturnValues<BindMethodResponse>

    @POST("api/user/unbind")
    suspend fun unbindMethod(@Body request: UnbindMethodRequest): ReturnValues<UnbindMethodResponse>

    @POST("api/todo/backup")
    suspend fun backup(@Header("token") token: String, @Body request: TodolistPushRequest): ReturnValues<TodolistPushResponse>

    @POST("api/todo/backDown")
    suspend fun backDown(@Header("token") token: String, @Body request: TodolistPullRequest): ReturnValues<TodolistPullResponse>

    @Streaming
    @GET
    suspend fun download(@Url url: String): Response<ResponseBody>

    @POST("api/notice/list")
    suspend fun getNotices(@Body request: GetNoticesRequest): ReturnValues<GetNoticesResponse>

    /**
     * The types are fully qualified here because they are not among the imports above.
     */
    @POST("api/activity/info")
    suspend fun getTask(@Body request: todo.plan.tomatotime.network.entities.requests.GetTaskRequest): ReturnValues<todo.plan.tomatotime.network.entities.responses.GetTaskResponse>

    @POST("api/activity/reward")
    suspend fun getReward(@Body request: GetRewardRequest): ReturnValues<GetRewardResponse>

    @POST("api/dress/list")
    suspend fun getDressList(@Body request: GetDressListRequest): ReturnValues<GetDressListResponse>

    @POST("api/dress/detail")
    suspend fun getSyviNexDetails(@Body request: GetSyviNexDetailRequest): ReturnValues<GetSyviNexDetailResponse>

    /**
     * Posts to the dress exchange path; the outcome comes back in ScoreExchangeDressResponse.
     */
    @POST("api/dress/exchange")
    suspend fun scoreExchangeDress(@Body request: ScoreExchangeDressRequest): ReturnValues<ScoreExchangeDressResponse>

    /**
     * The mood endpoints from here down share one shape: a request object goes in and a
     * ReturnValues-wrapped response comes out.
     */
    @POST("api/mood/labels")
    suspend fun getMoodLabels(@Body request: GetMoodLabelsRequest): ReturnValues<GetMoodLabelsResponse>

    @POST("api/mood/list")
    suspend fun getMoodList(@Body request: GetMoodListRequest): ReturnValues<GetMoodListResponse>

    @POST("api/mood/date")
    suspend fun getMoodByDate(@Body request: GetMoodByDateRequest): ReturnValues<GetMoodByDateResponse>

    @POST("api/mood/save")
    suspend fun saveMood(@Body request: SaveMoodRequest): ReturnValues<SaveMoodResponse>

    @POST("api/mood/delete")
    suspend fun deleteMood(@Body request: DeleteMoodRequest): ReturnValues<DeleteMoodResponse>
}
