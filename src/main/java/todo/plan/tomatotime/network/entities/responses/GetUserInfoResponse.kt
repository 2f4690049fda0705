/*
 * Gson sets fields without Kotlin null checks, so a missing "info" still leaves info null.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class GetUserInfoResponse(

    @SerializedName("server_time")
    val timestamp: Long,

    @SerializedName("info")
    val info: UserInfo

) : Response()
