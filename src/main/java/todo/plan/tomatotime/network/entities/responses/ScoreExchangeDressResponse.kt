/*
 * Gson fills the single timestamp field from the JSON key "server_time".
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * This can extend the sealed Response class because it sits in the same package.
 */
data class ScoreExchangeDressResponse(
    @SerializedName("server_time") val timestamp: Long
) : Response()
