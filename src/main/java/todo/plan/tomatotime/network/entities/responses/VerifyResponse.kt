/*
 * Carries the server time and the token that Gson reads from the JSON key smstoken.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class VerifyResponse(

    @SerializedName("server_time")
    val timestamp: Long,

    @SerializedName("smstoken")
    val token: String

) : Response()
