/*
 * Request payload for one page of moods, which Gson serializes with page under the key p.
 */
package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

data class GetMoodListRequest(
    @SerializedName("p") val page: Int,
    @SerializedName("row") val row: Int,
    @SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis(),
): Request()
