package todo.plan.tomatotime.network.entities.requests

/**
 * @desc 性别
 */

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class SexType
