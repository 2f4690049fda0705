package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * 注销
 */
data class LogoffRequest(
        @SerializedName("timestamp")
        val timestamp: Long = System.currentTimeMillis())
    : Request()
