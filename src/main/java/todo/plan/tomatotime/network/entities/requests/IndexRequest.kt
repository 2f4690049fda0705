/*
 * Index request body holding one timestamp; data-class copy() keeps that timestamp rather than
 * refreshing it.
 */
package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

data class IndexRequest(
    @SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis(),
): Request()
