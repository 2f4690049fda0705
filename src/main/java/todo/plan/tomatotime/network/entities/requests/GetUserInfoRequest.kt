/*
 * User info request whose only field is the millisecond timestamp taken at construction.
 */
package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

data class GetUserInfoRequest(
    @SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis(),
): Request()
