/*
 * Reward claim payload; note that taskId is sent as activity_id and taskItemId as task_id.
 */
package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

data class GetRewardRequest(
    @SerializedName("activity_id") val taskId: Int,
    @SerializedName("task_id") val taskItemId: Int,
    @SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis(),
): Request()
