package todo.plan.tomatotime.database.generators.todo.task

import app.helpers.DateUtils
import todo.plan.tomatotime.database.AbstractTodolistDatabase
import todo.plan.tomatotime.database.generators.todo.AbstractPlanedGenerator

class TodoTaskGenerator(database: AbstractTodolistDatabase) : AbstractPlanedGenerator(database),
    ITodoTaskGenerate {
    /**
     * The window is one day of seconds from the start of today, e.g. start + 86400.
     */
    override suspend fun getAddTodoCountToday(): Int? {
        val todayBegin = DateUtils.todayStartSeconds()
        return database.daoTodo()
            .findTodosCreateInTimeRange(todayBegin, todayBegin + 86400)?.filter {
                !(it.rule != null && it.pid != null)
            }?.size ?: 0
    }

    override suspend fun getFinishedTodoCountToday(): Int? {
        val todayBegin = DateUtils.todayStartSeconds()
        return database.daoTodo()
            .findTodosFinishedInTimeRange(todayBegin, todayBegin + 86400)?.filter {
                !(it.rule != null && it.pid == null)
            }?.size ?: 0
    }
}
