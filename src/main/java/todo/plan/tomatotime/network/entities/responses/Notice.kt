package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * 公告
 */
data class Notice(
    @SerializedName("id") val id: Int,//	id
    @SerializedName("title") val title: String,//	标题
    @SerializedName("cover_img") val cover: String,//	封面图
    @SerializedName("content") val content: String,//	内容
    @SerializedName("target_link") val link: String,//	地址
    @SerializedName("create_time") val timeCreate: Long,//	创建时间
    @SerializedName("start_time") val timeStart: Long,//	开始展示时间
    @SerializedName("end_time") val timeEnd: Long,//	结束展示时间
    @SerializedName("is_valid") val isValid: Int, //	是否有效
)
