package app.widget

import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean

/**
 * The rows the home-screen widgets list: today's planned todos (one-day and repeating, in the
 * widget order) and the dateless todos, all of them or of one type (TodoBean.TYPE_*).
 */
object WidgetTodoLoader {

    fun getTodayTodos(): List<TodoBean> =
        TodolistDatabase.getWidgetPlanedTodosByDate(app.helpers.DateUtils.todayStartSeconds())?.toList() ?: emptyList()

    fun getDatelessTodos(): List<TodoBean> =
        TodolistDatabase.getDatelessTodoBeansSync()?.toList() ?: emptyList()

    fun getTodayTodosType0(): List<TodoBean> = todayTodosOfType(0)
    fun getTodayTodosType1(): List<TodoBean> = todayTodosOfType(1)
    fun getTodayTodosType2(): List<TodoBean> = todayTodosOfType(2)
    fun getTodayTodosType3(): List<TodoBean> = todayTodosOfType(3)

    fun getDatelessTodosType0(): List<TodoBean> = datelessTodosOfType(0)
    fun getDatelessTodosType1(): List<TodoBean> = datelessTodosOfType(1)
    fun getDatelessTodosType2(): List<TodoBean> = datelessTodosOfType(2)
    fun getDatelessTodosType3(): List<TodoBean> = datelessTodosOfType(3)

    private fun todayTodosOfType(type: Int): List<TodoBean> =
        TodolistDatabase.getWidgetPlanedTodosByDateAndType(app.helpers.DateUtils.todayStartSeconds(), type)?.toList()
            ?: emptyList()

    private fun datelessTodosOfType(type: Int): List<TodoBean> =
        TodolistDatabase.getDatelessTodoBeansByTypeSync(type)?.toList() ?: emptyList()
}
