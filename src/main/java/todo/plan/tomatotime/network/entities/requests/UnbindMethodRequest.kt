/*
 * Request body carrying the unbind type, with a timestamp that defaults to the construction time.
 */
package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

data class UnbindMethodRequest(

    @SerializedName("type")
    val type: String,

    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis()

) : Request()
