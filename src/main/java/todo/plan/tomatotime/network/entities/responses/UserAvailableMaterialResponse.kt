/*
 * Wraps UserAvailableMaterial entries and the server time read from one JSON reply.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * materials is nullable, so callers must handle a reply that has no list.
 */
data class UserAvailableMaterialResponse(

    @SerializedName("list")
    val materials: List<UserAvailableMaterial>?,

    @SerializedName("server_time")
    val timestamp: Long

) : Response()
