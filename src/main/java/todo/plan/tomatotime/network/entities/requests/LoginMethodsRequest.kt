/*
 * Asks for login methods; the body carries only the construction-time millisecond timestamp.
 */
package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

data class LoginMethodsRequest(
    @SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis(),
): Request()
