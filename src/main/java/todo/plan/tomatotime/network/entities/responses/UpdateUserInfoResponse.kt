/*
 * Holds the server time and the UserInfo parsed from the info key.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class UpdateUserInfoResponse(
    @SerializedName("server_time") val timestamp: Long,
    @SerializedName("info") val info: UserInfo
) : Response()
