/*
 * Gson maps one login method from JSON, where the "status" key fills isBound and "create_time"
 * fills time, the first binding time.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

data class LoginMethod(
        @SerializedName("type")
        val type:String,             // 登录类型
        @SerializedName("status")
        val isBound:Boolean,         // 账号是否已经绑定(True/False)
        @SerializedName("nickname")
        val nickname:String,         // 绑定的用户名
        @SerializedName("create_time")
        val time:Long                // 首次绑定时间
)
