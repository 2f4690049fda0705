/*
 * Holds the mood for a date, which can be null, and a timestamp that the server reads from the key
 * "timestamp" rather than "server_time".
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * 获取心情响应
 * @property mood 心情
 * @property timestamp 时间戳
 */
data class GetMoodByDateResponse(
    @SerializedName("info") val mood: Mood?,
    @SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis()
) : Response() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMoodByDateResponse) return false

        if (mood != other.mood) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing mood adds 0, so a null mood still hashes without an exception.
        var result = mood?.hashCode() ?: 0
        result = 31 * result + timestamp.hashCode()
        return result
    }
}
