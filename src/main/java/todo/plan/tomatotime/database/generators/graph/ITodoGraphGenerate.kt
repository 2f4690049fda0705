package todo.plan.tomatotime.database.generators.graph

import todo.plan.tomatotime.database.generators.graph.bean.StatAtDate
import todo.plan.tomatotime.database.generators.graph.bean.StatByDate

/**
 * The default end adds 86400, which is one day only if dates are epoch seconds. For example, from
 * = 0 gives to = 86400 for both methods.
 */
interface ITodoGraphGenerate {

    /**
     * Get statistical graph data for a date range.
     *
     * @param from start date
     * @param to end date, one day after [from] by default
     * @return [StatAtDate]
     */
    suspend fun getStatisticsAtDateRangeForGraph(from: Long, to: Long = from + 86400): StatAtDate

    /**
     * Get statistical data by date for a date range.
     *
     * @param from start date
     * @param to end date, one day after [from] by default
     * @return [StatByDate]
     */
    suspend fun getStatisticsByDateRange(from: Long, to: Long = from + 86400): StatByDate
}
