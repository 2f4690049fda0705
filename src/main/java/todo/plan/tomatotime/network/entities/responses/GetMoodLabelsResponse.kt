/*
 * Holds the mood label list, which can be null, and the server time, with equality based on the
 * list contents.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * 获取所有心情标签的响应
 * @property labels 标签列表
 * @property timestamp 服务器时间戳
 */
data class GetMoodLabelsResponse(
    @SerializedName("list") val labels: List<MoodLabel>?,
    @SerializedName("server_time") val timestamp: Long
) : Response() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMoodLabelsResponse) return false

        // List equality checks size and then each MoodLabel in order, and two null lists count as
        // equal.
        if (labels != other.labels) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        // A null label list adds 0 before the timestamp hash is folded in with a factor of 31.
        var result = labels?.hashCode() ?: 0
        result = 31 * result + timestamp.hashCode()
        return result
    }
}
