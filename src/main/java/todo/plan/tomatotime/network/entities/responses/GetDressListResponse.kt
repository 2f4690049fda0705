/*
 * Holds the dress list and server time, with equality over the array contents rather than the
 * array reference.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * 获取装扮列表详情响应
 * @property dresses 装扮列表
 * @property timestamp 服务器时间戳
 */
data class GetDressListResponse(
    @SerializedName("list") val dresses: Array<Dress>?,
    @SerializedName("server_time") val timestamp: Long
) : Response() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetDressListResponse) return false

        // Treats two null lists as equal and a null list as unequal to any array, and otherwise
        // compares each Dress in order using Dress.equals.
        if (!dresses.contentEquals(other.dresses)) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        // A null dress list hashes to 0, so a null list and an empty list can produce the same
        // hash.
        var result = dresses.contentHashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }
}
