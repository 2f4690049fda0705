package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * 心情记录
 * 
 */
data class Mood(
        @SerializedName("id")
        val id:Long,                      // 记录 ID
        @SerializedName("mood")
        val label:Int,                   // 心情标签 ID
        @SerializedName("record_date")
        val date:String,                  // 记录日期
        @SerializedName("content")
        val content:String,               // 记录内容
        @SerializedName("create_time")
        val timeCreate:Long,              // 心情首次记录时间
        @SerializedName("mood_title")
        val title:String,                 // 心情标签名
        @SerializedName("mood_color")
        val color:String,                 // 心情对应的标签颜色
        @SerializedName("member_id")
        val member:Long,                 // 用户 ID
        @SerializedName("update_time")
        val timeUpdate:Long               // 心情更新时间
)
