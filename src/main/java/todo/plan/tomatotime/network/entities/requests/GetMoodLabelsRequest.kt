package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * 拉取心情标签列表请求模型
 */
data class GetMoodLabelsRequest(
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis()
): Request()
