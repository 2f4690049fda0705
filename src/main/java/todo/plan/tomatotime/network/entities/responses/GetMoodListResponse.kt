/*
 * Gson model of a mood-list reply: a nullable "list" of Mood plus "server_time".
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class GetMoodListResponse(

    @SerializedName("list")
    val mood: List<Mood>?,

    @SerializedName("server_time")
    val timestamp: Long

) : Response()
