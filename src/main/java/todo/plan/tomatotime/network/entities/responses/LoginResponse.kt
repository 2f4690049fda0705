package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * 登录接口返回数据格式
 *
 * @param timestamp 服务器返回时间
 * @param token 授权码
 */

data class LoginResponse(
        @SerializedName("server_time")
        val timestamp:Long,
        @SerializedName("authtoken")
        val token:String,
        @SerializedName("info")
        val info: UserInfo
        ) : Response()
