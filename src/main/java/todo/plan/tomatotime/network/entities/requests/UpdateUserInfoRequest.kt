/*
 * Holds the profile fields to update, which Gson serializes under the annotated JSON keys.
 */
package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * Each instance takes the current epoch milliseconds as its timestamp unless one is passed in.
 */
data class UpdateUserInfoRequest(
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("sex")
    val sex: Int?,
    @SerializedName("birthday")
    val birthday: String?,
    @SerializedName("push")
    val push: String?,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis()
) : Request()
