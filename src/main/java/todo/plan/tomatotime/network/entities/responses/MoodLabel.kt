package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * 所使用心情标签
 * 
 */
data class MoodLabel(
        @SerializedName("id")
        val id:Int,           // 标签 id
        @SerializedName("title")
        val title:String,          // 标签名
        @SerializedName("color")
        val color:String           // 标签显示颜色
)
