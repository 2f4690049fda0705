package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * Pages notices; size comes before page here, the reverse of the mood request's parameter order.
 */
data class GetNoticesRequest(
    @SerializedName("row") val size: Int,
    @SerializedName("p") val page: Int,
    @SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis(),
): Request()
