package todo.plan.tomatotime.network

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import todo.plan.tomatotime.activity.widget.statistics.extend.loge
import todo.plan.tomatotime.network.entities.TodolistNetworkConfig
import todo.plan.tomatotime.network.entities.requests.BindMethodRequest
import todo.plan.tomatotime.network.entities.requests.DeleteMoodRequest
import todo.plan.tomatotime.network.entities.requests.GetDressListRequest
import todo.plan.tomatotime.network.entities.requests.GetSyviNexDetailRequest
import todo.plan.tomatotime.network.entities.requests.GetMoodByDateRequest
import todo.plan.tomatotime.network.entities.requests.GetMoodLabelsRequest
import todo.plan.tomatotime.network.entities.requests.GetMoodListRequest
import todo.plan.tomatotime.network.entities.requests.GetNoticesRequest
import todo.plan.tomatotime.network.entities.requests.GetRewardRequest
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

class TodolistService : TodolistServiceProtocol {
    /**
     * Plain Gson used only by backDown to parse the downloaded file, so it does not have the
     * BooleanJsonDeserializer that the Retrofit converter registers.
     */
    private val mGson = Gson()

    private val mDescribe: RetrofitServiceDescribe = Retrofit.Builder()
        .baseUrl(TodolistNetworkConfig().host + "/")
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .registerTypeAdapter(Boolean::class.java, BooleanJsonDeserializer())
                    .create()
            )
        )
        .client(
            OkHttpClient.Builder()
                .addInterceptor(TodolistServiceInterceptor())
                .addInterceptor(
                    HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                        override fun log(message: String) {
                            // Level BODY passes full request and response bodies to this logger,
                            // but they reach Logcat only while LOG_ENABLED is true.
                            if (LOG_ENABLED) Log.i("_LLY_", "HttpLoggingInterceptor: $message.")
                        }
                    }).setLevel(HttpLoggingInterceptor.Level.BODY)
                )
                .build()
        )
        .build()
        .create(RetrofitServiceDescribe::class.java)

    init {
        if (LOG_ENABLED) Log.d("_LLY_", "初始化 Retrofit 完毕。")
    }

    override suspend fun backDown(request: TodolistPullRequest): ReturnValues<TodolistPushRequest>? {
        // With no token this returns null without any network call, so a null result can mean
        // either no session or a failed request.
        if (TokenSP.token.isEmpty()) return null

        // runCatching absorbs any exception thrown by the call, including transport errors and
        // non-2xx replies, and turns it into null.
        val response = runCatching {
            mDescribe.backDown(token = TokenSP.token, request = request)
        }.getOrNull() ?: return null

        // A non-success server code is passed on with its message, and the data is dropped.
        if (response.code != ReturnValues.CODE_SUCCESS) return ReturnValues(response.code, null, response.message)
        val data = response.data
        // Missing data counts as success with an empty snapshot stamped with the current time, the
        // same result as the no-files branch below.
        if (data == null) return ReturnValues(
            200,
            TodolistPushRequest(System.currentTimeMillis(), emptyArray(), emptyArray(), emptyArray()),
            "没有备份数据"
        )

        val fileBeans = data.fileBeans

        // Only the first file entry is downloaded; any later entries are ignored.
        return if (fileBeans != null && fileBeans.isNotEmpty()) {
            // A failed download gives code 0 instead of null, so the caller can tell this case
            // from a missing token.
            val download = runCatching {
                mDescribe.download(fileBeans[0].file)
            }.getOrNull() ?: return ReturnValues(0, null, "备份数据不可用")

            runCatching {
                // This return exits backDown directly, not just the lambda, so an absent body also
                // gives code 0.
                val string = download.body()?.string() ?: return ReturnValues(0, null, "备份数据不可用")
                loge("aaaa:$string")
                if (LOG_ENABLED) Log.i("_LLY_", "解密文件后获得字符串：$string。")
                // Malformed JSON throws, and getOrElse turns that into code 0. An empty string
                // makes Gson return null, which also fails on assignment to the non-null type and
                // ends in code 0.
                val pr: TodolistPushRequest = mGson.fromJson(string, TodolistPushRequest::class.java)
                if (LOG_ENABLED) Log.i("_LLY_", "将 JSON 转换为对象：$pr")
                ReturnValues(200, pr, "")
            }.getOrElse { ReturnValues(0, null, "备份数据不可用") }
        } else {
            ReturnValues(
                200,
                TodolistPushRequest(System.currentTimeMillis(), emptyArray(), emptyArray(), emptyArray()),
                "没有备份数据"
            )
        }
    }

    override suspend fun backup(request: TodolistPushRequest): ReturnValues<TodolistPushResponse>? {
        if (TokenSP.token.isEmpty()) return null

        val data = runCatching {
            mDescribe.backup(token = TokenSP.token, request = request)
        }.getOrNull() ?: return null

        // The reply is rewrapped field by field, so the code is kept even when it is not a
        // success.
        return ReturnValues(data.code, data.data, data.message)
    }

    override suspend fun bindMethod(request: BindMethodRequest): ReturnValues<BindMethodResponse>? {
        if (TokenSP.token.isEmpty()) return null

        // The endpoint's ReturnValues is returned as is. The token check here only decides whether
        // the call is attempted.
        return runCatching {
            mDescribe.bindMethod(request = request)
        }.getOrNull()
    }

    override suspend fun deleteMood(request: DeleteMoodRequest): ReturnValues<DeleteMoodResponse>? {
        if (TokenSP.token.isEmpty()) return null

        return runCatching {
            mDescribe.deleteMood(request = request)
        }.getOrNull()
    }

    /**
     * Unlike the other methods, this has no runCatching, so failures reach the caller. backDown
     * wraps its own use of download.
     */
    override suspend fun download(url: String): Response<ResponseBody> {
        return mDescribe.download(url = url)
    }

    override suspend fun getDressList(request: GetDressListRequest): ReturnValues<GetDressListResponse>? {
        if (TokenSP.token.isEmpty()) return null

        return runCatching {
            mDescribe.getDressList(request = request)
        }.getOrNull()
    }

    /**
     * No token check here, so this call is attempted without a session. getMoodLabels, getNotices
     * and ip behave the same way.
     */
    override suspend fun getSyviNexDetails(request: GetSyviNexDetailRequest): ReturnValues<GetSyviNexDetailResponse>? {
        return runCatching {
            mDescribe.getSyviNexDetails(request)
        }.getOrNull()
    }

    override suspend fun getMoodByDate(request: GetMoodByDateRequest): ReturnValues<GetMoodByDateResponse>? {
        if (TokenSP.token.isEmpty()) return null

        return runCatching {
            mDescribe.getMoodByDate(request = request)
        }.getOrNull()
    }

    override suspend fun getMoodLabels(request: GetMoodLabelsRequest): ReturnValues<GetMoodLabelsResponse>? {
        return runCatching {
            mDescribe.getMoodLabels(request)
        }.getOrNull()
    }

    override suspend fun getMoodList(request: GetMoodListRequest): ReturnValues<GetMoodListResponse>? {
        if (TokenSP.token.isEmpty()) return null

        return runCatching {
            mDescribe.getMoodList(request)
        }.getOrNull()
    }

    override suspend fun getNotices(request: GetNoticesRequest): ReturnValues<GetNoticesResponse>? {
        return runCatching {
            mDescribe.getNotices(request)
        }.getOrNull()
    }

    override suspend fun getReward(request: GetRewardRequest): ReturnValues<GetRewardResponse>? {
        if (TokenSP.token.isEmpty()) return null

        return runCatching {
            mDescribe.getReward(request = request)
        }.getOrNull()
    }

    override suspend fun getTask(request: todo.plan.tomatotime.network.entities.requests.GetTaskRequest): ReturnValues<todo.plan.tomatotime.network.entities.responses.GetTaskResponse>? {
        if (TokenSP.token.isEmpty()) return null
        // Same gate and null-on-failure pattern as the other token-guarded calls.
        return runCatching { mDescribe.getTask(request) }.getOrNull()
    }

    override suspend fun getUserInfo(): ReturnValues<UserInfo>? {
        if (TokenSP.token.isEmpty()) return null
        val data = runCatching {
            mDescribe.getUserInfo(GetUserInfoRequest())
        }.getOrNull() ?: return null
        // Unwraps data.info. If the data is null, the result carries the server code and message
        // with null data.
        return ReturnValues(data.code, data.data?.info, data.message)
    }

    override suspend fun ip(): ReturnValues<IpAddress>? {
        // The full URL overrides the base URL for this single call.
        return runCatching {
            mDescribe.ip(url = "https://api.example/api/v1/ip/index.html")
        }.getOrNull()
    }

    /**
     * There is no token check, because a successful login is what stores the token.
     */
    override suspend fun login(
        type: String,
        id: String,
        birthday: String,
        sex: Int,
        nickname: String,
        photo: String,
        imei: String,
        push: String,
        mobile: String?,
        code: String?
    ): UserInfo? {
        loge(
            LoginRequest(
                "FQ_TODO",
                type,
                id,
                birthday,
                sex,
                nickname,
                photo,
                imei,
                0L,
                push,
                mobile,
                code
            ).toString()
        )
        // Any exception, or a reply with null data, yields null. When data is present its token is
        // saved whatever the response code, and the nested info is returned.
        return runCatching {
            mDescribe.login(
                LoginRequest(
                    "FQ_TODO", type, id, birthday, sex, nickname, photo, imei, 0L, push,
                    mobile, code
                )
            )
        }.getOrNull()?.let {
            // The token is written before info is returned, so calls made after login returns
            // already see the new session.
            val value = it.data
            value?.let { v ->
                TokenSP.token = v.token
            }
            value?.info
        }
    }

    override suspend fun logoff(): ReturnValues<LogoffResponse>? {
        if (TokenSP.token.isEmpty()) return null
        val data = runCatching {
            mDescribe.logoff(token = TokenSP.token, request = LogoffRequest())
        }.getOrNull() ?: return null
        // The token is cleared only on a success code, so a failed logoff leaves the session
        // usable.
        if (data.code == ReturnValues.CODE_SUCCESS)
            TokenSP.token = ""
        // The server reply is returned in all cases, including failure codes, so the caller can
        // show the message.
        return ReturnValues(data.code, data.data, data.message)
    }

    override suspend fun saveMood(request: SaveMoodRequest): ReturnValues<SaveMoodResponse>? {
        if (TokenSP.token.isEmpty()) return null

        // Same pattern as the other mood calls: no token means null with no request, and a failure
        // also means null.
        return runCatching {
            mDescribe.saveMood(request)
        }.getOrNull()
    }

    override suspend fun scoreExchangeDress(request: ScoreExchangeDressRequest): ReturnValues<ScoreExchangeDressResponse>? {
        if (TokenSP.token.isEmpty()) return null

        return runCatching {
            mDescribe.scoreExchangeDress(request)
        }.getOrNull()
    }

    override suspend fun test(): String? {
        // The token is sent even when it is empty, since this method has no guard.
        return runCatching {
            mDescribe.test(TokenSP.token)
        }.getOrNull()
    }

    override suspend fun unbindMethod(request: UnbindMethodRequest): ReturnValues<UnbindMethodResponse>? {
        if (TokenSP.token.isEmpty()) return null

        return runCatching {
            mDescribe.unbindMethod(request = request)
        }.getOrNull()
    }

    override suspend fun updateUserInfo(
        nickname: String?,
        sex: Int?,
        birthday: String?,
        push: String?,
        photo: String?
    ): ReturnValues<UserInfo>? {
        if (TokenSP.token.isEmpty()) return null

        // When every field is null there is nothing to send, so this returns null without a
        // request.
        if (nickname == null && sex == null && birthday == null && push == null && photo == null)
            return null

        // Null fields are forwarded unchanged in UpdateUserInfoRequest.
        val ret = runCatching {
            mDescribe.updateUserInfo(
                request = UpdateUserInfoRequest(nickname, sex, birthday, push, photo)
            )
        }.getOrNull() ?: return null

        // As in getUserInfo, only the nested info is exposed, and it is null when the reply has no
        // data.
        return ReturnValues(ret.code, ret.data?.info, ret.message)
    }

    override suspend fun verify(mobile: String, type: String): String? {
        // Returns only the token inside the verify reply, or null on failure or missing data.
        // Unlike login, it does not store the token in TokenSP.
        return runCatching {
            mDescribe.verify(request = VerifyRequest(mobile, type))
        }.getOrNull()?.data?.token
    }
}
