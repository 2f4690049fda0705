package todo.plan.tomatotime.database.generators.todo.widget

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import todo.plan.tomatotime.database.AbstractTodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.generators.todo.AbstractPlanedGenerator

class TodoWidgetGenerator(
    database: AbstractTodolistDatabase
) : AbstractPlanedGenerator(database), ITodoWidgetGenerate {
    override fun getWidgetPlanedTodosByDate(date: Long): Array<TodoBean>? {
        // runBlocking makes this call synchronous for the widget caller, while the queries
        // themselves run on Dispatchers.IO.
        val planedTodos = runBlocking(Dispatchers.IO) {
            getPlanedTodos(
                date,
                { database.daoTodo().findOneDayTodoBeansByDate(date) },
                { database.daoTodo().findRepeatDailyByDate(date) },
                { firstKey, secondKey, thirdKey -> database.daoTodo().findRepeatByDate(date, firstKey, secondKey, thirdKey) }
            )
        }
        // Unfinished first, then by type, then by manual sort order
        val sortedTodos = planedTodos?.sortedWith(
            compareBy(
                { it.finished },
                { resetTypeValue(it.type) },
                { it.sort }
            )
        )
        // A null result from getPlanedTodos passes through as null, not as an empty array.
        return sortedTodos?.toTypedArray()
    }

    override fun getWidgetPlanedTodosByDateAndType(date: Long, type: Int): Array<TodoBean>? {
        val planedTodos = runBlocking(Dispatchers.IO) {
            getPlanedTodos(
                date,
                { database.daoTodo().findOneDayTodoBeansByDateAndType(date, type) },
                { database.daoTodo().findRepeatDailyByDateAndType(date, type) },
                { firstKey, secondKey, thirdKey ->
                    database.daoTodo().findRepeatByDateAndType(date, type, firstKey, secondKey, thirdKey)
                }
            )
        }
        val sortedTodos = planedTodos?.sortedWith(
            compareBy(
                { it.finished },
                { resetTypeValue(it.type) },
                { it.sort }
            )
        )
        return sortedTodos?.toTypedArray()
    }
}
