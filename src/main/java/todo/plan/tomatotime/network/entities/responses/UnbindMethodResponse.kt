/*
 * Holds an unbind result whose only own field is server_time.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class UnbindMethodResponse(
    @SerializedName("server_time") val timestamp: Long
) : Response()
