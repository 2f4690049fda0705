/*
 * Builds the login body that Gson sends, naming the login kind in type and the account in unionid,
 * plus profile, device and push details. Defaults fill app_name, reg_system 2 and the creation
 * timestamp, so callers supply only per-user values.
 */
package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("app_name") val appName: String = "FQ_TODO",
    @SerializedName("type") val type: String,
    @SerializedName("unionid") val id: String,
    @SerializedName("birthday") val birthday: String,
    @SerializedName("sex") val sex: Int,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("photo") val photo: String,
    @SerializedName("reg_imei") val imei: String,
    @SerializedName("activate_time") val activate: Long,
    @SerializedName("push_token") val push: String,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("smscode") val code: String?,
    @SerializedName("reg_system") val os: Int = 2,
    @SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis(),
    @SerializedName("wx_app_id") val wx_appid: String = "YOUR_WECHAT_APP_ID",
    @SerializedName("wx_app_secret") val wx_appsecret: String = "YOUR_WECHAT_APP_SECRET"
): Request() {
    /**
     * Values meant for type; the constructor never checks type against them, so any string is sent
     * as given.
     */
    companion object {
        const val TYPE_SMS = "sms"
        const val TYPE_MOBILE = "mobile"
        const val TYPE_QQ = "qq"
        const val TYPE_WEIBO = "weibo"
        const val TYPE_WECHAT = "wechat"
        const val TYPE_VISITOR = "visitor"
        const val TYPE_APPLE = "apple"
    }
}
