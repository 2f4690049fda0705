package todo.plan.tomatotime.network.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * @desc 返回参数
 * @param code 0 表示失败；200 表示成功； 401 表示未授权； 403表示接口数据异常
 * @param data 结果数据
 * @param message 结果信息
 */
data class ReturnValues<Data>(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: Data?,
    @SerializedName("msg") val message: String
) {
    /**
     * Codes the server may put in "code"; only 200 means success. On any other code, data may be
     * null and message carries the server's text.
     */
    companion object {
        /**
         * 成功
         */
        const val CODE_SUCCESS = 200
        /**
         * 失败
         */
        const val CODE_FAILED = 0
        /**
         * 未授权
         */
        const val CODE_UNAUTHORIZED = 401
        /**
         * 接口数据异常
         */
        const val CODE_API_ERROR = 403
    }
}
