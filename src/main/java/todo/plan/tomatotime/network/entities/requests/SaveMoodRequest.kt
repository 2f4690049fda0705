package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * 心情备注保存
 */
data class SaveMoodRequest(
        /**
         * 心情标签id
         */
        @SerializedName(value = "mood")
        val moodLabelId: Int,
        /**
         * 日期
         */
        @SerializedName(value = "record_date")
        val date: String,
        /**
         * 心情备注
         */
        @SerializedName(value = "content")
        val content: String,
        /**
         * 请求时间，毫秒数
         */
        @SerializedName("timestamp")
        val timestamp: Long = System.currentTimeMillis()
) : Request()
