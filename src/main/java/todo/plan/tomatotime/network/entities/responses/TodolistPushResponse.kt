/*
 * Holds a push result whose only own field is server_time.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class TodolistPushResponse(
    @SerializedName("server_time") val timestamp: Long
) : Response()
