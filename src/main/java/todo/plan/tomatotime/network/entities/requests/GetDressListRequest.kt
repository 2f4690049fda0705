package todo.plan.tomatotime.network.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * 获取装扮列表请求模型
 */
data class GetDressListRequest(
    @SerializedName("name")
    val name: String,
    //分页页码
    @SerializedName("p")
    val page: Int,
    //页面大小
    @SerializedName("row")
    val size: Int,
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis()
): Request()
