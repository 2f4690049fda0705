/*
 * Counts for one date: added, finished, histogram points, the four urgency/importance quadrants,
 * and nullable category tallies.
 */
package todo.plan.tomatotime.database.generators.graph.bean

data class StatAtDate(
    val add:Int,//新增
    val finished:Int,//完成
    val histograms:List<Histogram>,
    val urgentNotImportant:Int,//紧急不重要
    val urgentImportant:Int,//紧急重要
    val notUrgentNotImportant:Int,//不紧急不重要
    val notUrgentImportant:Int,//不紧急重要
    val categories:List<Category>?
){
    data class Histogram(
        val axisX:Long,
        val axisY:Int
    )
    /**
     * count is a var, so a tally can be incremented in place.
     */
    data class Category(
        val name:String,
        var count:Int
    )

}
