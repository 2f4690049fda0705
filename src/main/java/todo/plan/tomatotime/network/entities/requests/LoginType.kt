package todo.plan.tomatotime.network.entities.requests

/**
 * 用户登录方式
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class LoginType
