/*
 * Gson model of the index reply, which pairs the server time and a verify flag with two optional
 * nested objects: Config with string settings and Version with update details. Either object is
 * null when its key ("config" or "last") is absent.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class IndexResponse(

    @SerializedName("server_time")
    val timestamp: Long,

    @SerializedName("config")
    val config: Config?,

    @SerializedName("is_verfly")
    val verify: Boolean,

    @SerializedName("last")
    val version: Version?

) : Response() {

    /**
     * Every Config field is a nullable String, so any key the server omits stays null.
     */
    data class Config(

        @SerializedName("contact_us_qq")
        val contactUsQq: String?,

        @SerializedName("version")
        val version: String?,

        @SerializedName("daily_activity_id")
        val dailyActivityId: String?,

        @SerializedName("signin_activity_id")
        val signinActivityId: String?,

        @SerializedName("share_qrcode_img")
        val shareQrcodeImg: String?,

        @SerializedName("popup_activity_id")
        val popupActivityId: String?

    )

    /**
     * versionCode, forceUpdate and channelIsVerify are primitives, so absent keys read as 0 or
     * false, never null.
     */
    data class Version(

        @SerializedName("version_code")
        val versionCode: Int,

        @SerializedName("version_name")
        val versionName: String?,

        @SerializedName("downloadurl")
        val downloadUrl: String?,

        @SerializedName("force_update")
        val forceUpdate: Boolean,

        @SerializedName("description")
        val description: String?,

        @SerializedName("force_update_title")
        val forceUpdateTitle: String?,

        @SerializedName("channel_isverfly")
        val channelIsVerify: Boolean

    )

}
