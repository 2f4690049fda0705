package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * Fetches one task; its id goes out under activity_id, alongside the construction-time timestamp.
 */
data class GetTaskRequest(
    @SerializedName("activity_id") val id: Int,
    @SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis(),
): Request()
