package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * 激活设备请求模型
 */
data class ActivateRequest(
    @SerializedName("device_imei")
    val imei: String,
    @SerializedName("device_model")
    val model: String,
    @SerializedName("device_system")
    val os: Int = 2,
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis()
): Request()
