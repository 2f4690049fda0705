/*
 * Sends a mobile number with a type string and a timestamp taken at construction.
 */
package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

data class VerifyRequest(
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis()
) : Request() {
    /**
     * These are the values for type, but the String field itself accepts any text.
     */
    companion object {
        const val TYPE_LOGIN = "login"
        const val TYPE_BIND = "bind"
        const val TYPE_UNBIND = "unbind"
    }
}
