/*
 * Sealed base type that the request data classes here extend, sharing one Android platform
 * constant.
 */
package todo.plan.tomatotime.network.entities.requests

/**
 * 请求实体
 */
sealed class Request {
    companion object {
        const val OS_ANDROID = 2
    }
}
