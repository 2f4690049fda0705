package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * 获取装扮详情请求模型
 */
data class GetSyviNexDetailRequest(
    @SerializedName("syvinex_id")
    val id: Int,
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis()
): Request()
