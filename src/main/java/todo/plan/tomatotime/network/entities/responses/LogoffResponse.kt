/*
 * Gson reads the logoff reply's "timestamp" key into a Response subtype.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class LogoffResponse(
        @SerializedName("timestamp")
        val timestamp:Long
) : Response()
