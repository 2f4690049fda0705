package todo.plan.tomatotime.network.entities.responses

/**
 * 基类
 */
sealed class Response {
}
