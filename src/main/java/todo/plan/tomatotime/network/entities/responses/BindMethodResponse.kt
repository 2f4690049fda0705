/*
 * Response body for method binding that carries only the server time.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class BindMethodResponse(
    @SerializedName("server_time") val timestamp: Long
) : Response()
