/*
 * Pairs a material name with a page number, sent under the short JSON key p, plus a creation
 * timestamp.
 */
package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

data class UserAvailableMaterialRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("p")
    val page: Int,
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis()
) : Request()
