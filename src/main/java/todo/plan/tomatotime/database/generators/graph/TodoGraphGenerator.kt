package todo.plan.tomatotime.database.generators.graph

import todo.plan.tomatotime.database.AbstractTodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.generators.graph.bean.StatAtDate
import todo.plan.tomatotime.database.generators.graph.bean.StatByDate
import todo.plan.tomatotime.database.generators.todo.AbstractPlanedGenerator

class TodoGraphGenerator(database: AbstractTodolistDatabase) : AbstractPlanedGenerator(database), ITodoGraphGenerate {
    override suspend fun getStatisticsAtDateRangeForGraph(from: Long, to: Long): StatAtDate {
        val totalCreated = database.daoTodo().findTodosCreateInTimeRange(from, to)?.size ?: 0
        val finished = database.daoTodo().findTodosFinishedInTimeRange(from, to)
        val histograms = mutableListOf<StatAtDate.Histogram>()
        var urgentNotImportant = 0
        var urgentImportant = 0
        var notUrgentNotImportant = 0
        var notUrgentImportant = 0
        var categories: MutableList<StatAtDate.Category>? = null
        if (finished != null) {
            // A single-day range is bucketed by hour, anything else by day
            val isDaily = from == to - 24 * 3600L
            val interval = if (isDaily) 3600L else 24 * 3600L
            // The range excludes to, so from=0, to=86400 gives 24 hourly starts 0..82800; if from
            // >= to the list is empty and no histogram is built.
            val dateRange = (from until to step interval).toList()
            dateRange.forEachIndexed { index, destTime ->
                val endTime = if (index + 1 >= dateRange.size) Long.MAX_VALUE else dateRange[index + 1]
                val todoInDateRange = finished.filter { (destTime <= it.timeFinish) && (it.timeFinish < endTime) }
                histograms.add(StatAtDate.Histogram(destTime, todoInDateRange.size))
            }
            urgentNotImportant = finished.count { it.type == TodoBean.TYPE_URGENT_NOT_IMPORTANT }
            urgentImportant = finished.count { it.type == TodoBean.TYPE_URGENT_IMPORTANT }
            notUrgentNotImportant = finished.count { it.type == TodoBean.TYPE_NOT_URGENT_NOT_IMPORTANT }
            notUrgentImportant = finished.count { it.type == TodoBean.TYPE_NOT_URGENT_IMPORTANT }
            val categoryMap = mutableMapOf<String?, MutableList<TodoBean>>()
            finished.forEach {
                categoryMap.getOrPut(it.cid) { mutableListOf() }.add(it)
            }
            categoryMap.forEach { (id, beans) ->
                if (categories == null) {
                    categories = mutableListOf()
                }
                if (id != null) {
                    // A category id with no matching category is left out of the result.
                    database.daoCatTodo().getById(id)?.let {
                        categories!!.add(StatAtDate.Category(it.name, beans.size))
                    }
                } else {
                    categories!!.add(StatAtDate.Category("\u672a\u5206\u7c7b", beans.size))
                }
            }
        }
        return StatAtDate(totalCreated, finished?.size ?: 0,
                histograms, urgentNotImportant, urgentImportant, notUrgentNotImportant, notUrgentImportant, categories)
    }

    override suspend fun getStatisticsByDateRange(from: Long, to: Long): StatByDate {
        var ts = from
        val todos = ArrayList<TodoBean>()
        while (ts < to) {
            val todoInDay = getPlanedTodos(ts, {
                database.daoTodo().findOneDayTodoBeansByDate(ts)
            }, {
                database.daoTodo().findRepeatDailyByDate(ts)
            }, { a, b, c ->
                database.daoTodo().findRepeatByDate(ts, a, b, c)
            }, false, false)
            todoInDay?.let { todos.addAll(it) }
            ts += (24 * 3600)
        }

        val totalCount = todos.count()
        val undoneCount = todos.count { !it.finished }

        return StatByDate(totalCount, undoneCount)
    }
}
