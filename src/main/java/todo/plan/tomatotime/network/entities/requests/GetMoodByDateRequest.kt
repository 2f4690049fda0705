package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * 拉取心情列表请求模型
 */
data class GetMoodByDateRequest(
    @SerializedName("date")
    val date: String,
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis()
): Request()
