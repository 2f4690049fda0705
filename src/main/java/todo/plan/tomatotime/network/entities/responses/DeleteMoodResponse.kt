package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * 删除心情响应
 * @property timestamp 服务器时间戳
 */
data class DeleteMoodResponse(
    @SerializedName("server_time") val timestamp: Long
) : Response()
