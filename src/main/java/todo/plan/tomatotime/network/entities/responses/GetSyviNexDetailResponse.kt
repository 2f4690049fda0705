/*
 * Holds the detail for a single dress, which can be null, and the server time.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * 获取装扮详情响应
 * @property dress 装扮详情
 * @property timestamp 服务器时间戳
 */
data class GetSyviNexDetailResponse(
    @SerializedName("info") val dress: Dress?,
    @SerializedName("server_time") val timestamp: Long
) : Response(){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetSyviNexDetailResponse) return false

        // Uses Dress.equals, so two details with the same fields and photo contents compare equal
        // even if they are separate objects.
        if (dress != other.dress) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        // A null dress adds 0, and otherwise the content-based Dress.hashCode is used.
        var result = dress?.hashCode() ?: 0
        result = 31 * result + timestamp.hashCode()
        return result
    }
}
