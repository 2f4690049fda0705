package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * 得分兑换装饰
 */
data class ScoreExchangeDressRequest(
        @SerializedName("syvinex_id")
        val dressId: Int,
        @SerializedName("timestamp")
        val timestamp: Long = System.currentTimeMillis()
) : Request()
