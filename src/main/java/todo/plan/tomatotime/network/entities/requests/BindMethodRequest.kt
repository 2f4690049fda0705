package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * 绑定手机号/三方平台请求模型
 */
data class BindMethodRequest(
    @SerializedName("type")
    val type: String,
    @SerializedName("unionid")
    val id: String,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("mobile")
    val mobile: String?,
    //短信验证码
    @SerializedName("smscode")
    val code: String?,
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis()
): Request()
