/*
 * Holds a user profile read by Gson from JSON, where many properties rename their keys, for
 * example referrer from pid, invited from invited_code and score from jifen.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * isVip is the only var here, so it alone can be changed after parsing while every other property
 * stays as read.
 */
data class UserInfo(

    @SerializedName("id")
    val id: Int,

    @SerializedName("level_id")
    val level: Int,

    @SerializedName("pid")
    val referrer: Int,

    @SerializedName("invited_code")
    val invited: String,

    @SerializedName("username")
    val username: String,

    @SerializedName("mobile")
    val mobile: String,

    @SerializedName("nickname")
    val nickname: String,

    @SerializedName("sex")
    val sex: Int,

    @SerializedName("photo")
    val photo: String,

    @SerializedName("birthday")
    val birthday: String,

    @SerializedName("is_vip")
    var isVip: Boolean,

    @SerializedName("vip_stime")
    val vipBeginTime: Long,

    @SerializedName("vip_etime")
    val vipFinishTime: Long,

    @SerializedName("login_time")
    val lastLoginTime: Long,

    @SerializedName("login_ip")
    val lastLoginIp: String,

    @SerializedName("push_token")
    val push: String,

    @SerializedName("jifen")
    val score: Int

) {

    /**
     * Named values for the sex property; parsing does not map them, so sex keeps the raw JSON
     * number.
     */
    companion object {

        const val SEX_UNKNOWN = 0
        const val SEX_MALE = 1
        const val SEX_FEMALE = 2

    }

}
