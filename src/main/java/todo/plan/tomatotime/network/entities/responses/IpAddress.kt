package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * 根据IP地址查询地理位置相关信息结果
 *
 *  @param location 包含IP地址信息字段
 *
 */
data class IpAddress(
        @SerializedName("location")
        val location:Location
) {
    /**
     * IP地址归属地相关信息
     *
     */
    data class Location(
            @SerializedName("ip")
            val ip:String,          // IP地址
            @SerializedName("country")
            val country:String,     // 国家
            @SerializedName("province")
            val province:String,    // 省
            @SerializedName("city")
            val city:String,        // 市
            @SerializedName("county")
            val county:String,      // 区/县
            @SerializedName("area")
            val area:String,        // 数据区域
            @SerializedName("isp")
            val isp:String          // 网络服务提供商

    )
}
