package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * 删除心情请求模型
 */
data class DeleteMoodRequest(
    //心情id
    @SerializedName("id")
    val moodId: Long,
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis()
): Request()
