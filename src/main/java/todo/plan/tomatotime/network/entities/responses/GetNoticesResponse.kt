/*
 * Gson model of a notice-list reply: a nullable "list" of Notice plus "server_time".
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class GetNoticesResponse(

    @SerializedName("list")
    val notices: List<Notice>?,

    @SerializedName("server_time")
    val timestamp: Long

) : Response()
