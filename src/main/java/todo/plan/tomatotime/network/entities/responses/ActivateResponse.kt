/*
 * Response body for activation that carries only the server time.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class ActivateResponse(
    @SerializedName("server_time") val timestamp: Long
): Response()
