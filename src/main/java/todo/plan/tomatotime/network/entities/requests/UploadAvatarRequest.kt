/*
 * Carries an avatar image as Base64 text plus its file extension, stamped with the creation time
 * for Gson to serialize.
 */
package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

data class UploadAvatarRequest(
    @SerializedName("filebody")
    val fileBodyBase64: String,
    @SerializedName("ext")
    val extension: String = "png",
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis()
) : Request()
