/*
 * Plain data holder for an entry's id, title, description, time and optional rule.
 */
package todo.plan.tomatotime.database.bean

data class SystemCalendarBean(
    val id:Long,
    var title:String,
    var description:String ,
    var time:Long,
    var rule:String?,
)
