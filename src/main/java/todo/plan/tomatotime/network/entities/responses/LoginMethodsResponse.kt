/*
 * Models the login-methods reply as a server time plus an optional array of LoginMethod, with
 * equals and hashCode overridden so arrays compare by content.
 */
package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * 查询登录方式接口返回数据格式
 *
 * @param timestamp 服务器返回时间
 * @param methods 登录方式数据
 */

data class LoginMethodsResponse(
        @SerializedName("server_time")
        val timestamp:Long,

        @SerializedName("list")
        val methods:Array<LoginMethod>?
) : Response() {

        // 数组按内容比较
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoginMethodsResponse) return false

                if (timestamp != other.timestamp) return false
                // A null array equals only another null array, and two non-null arrays must hold
                // equal elements in the same order.
                if (methods != null) {
                        if (other.methods == null) return false
                        if (!methods.contentEquals(other.methods)) return false
                } else if (other.methods != null) return false

                return true
        }

        override fun hashCode(): Int {
                var result = timestamp.hashCode()
                // contentHashCode agrees with contentEquals, so equal responses hash alike, and a
                // null array contributes 0.
                result = 31 * result + (methods?.contentHashCode() ?: 0)
                return result
        }
}
