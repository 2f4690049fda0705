/*
 * Carries the server time and a full UserInfo profile, both read by Gson from a JSON reply.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class UploadAvatarResponse(

    @SerializedName("server_time")
    val timestamp: Long,

    @SerializedName("info")
    val info: UserInfo

) : Response()
