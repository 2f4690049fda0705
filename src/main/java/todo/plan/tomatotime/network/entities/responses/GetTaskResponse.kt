/*
 * Gson model of a single-task reply; task stays null when "info" is absent.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class GetTaskResponse(

    @SerializedName("info")
    val task: Task?,

    @SerializedName("server_time")
    val timestamp: Long

) : Response()
