package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * @desc 保存心情返回参数
 */
data class SaveMoodResponse(
    @SerializedName("info") val mood: Mood?,
    @SerializedName("server_time") val timestamp: Long
) : Response()
