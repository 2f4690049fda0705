/*
 * Count and unfinished, with percentage defaulting to the finished share: 10 and 4 give 0.6, while
 * a count of 0 or less gives 0.
 */
package todo.plan.tomatotime.database.generators.graph.bean

data class StatByDate(
    val count:Int,
    val unfinished:Int,
    val percentage:Float = if (count > 0)
    (count - unfinished) * 1.0f / count else 0.0f)
