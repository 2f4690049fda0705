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

    /**
     * refreshList calls the TypeN loader when a quadrant's type value is N, so each TypeN here
     * must name the constant whose value is N. Note that Type0 is urgent-not-important, not
     * urgent-important.
     */
    fun getTodayTodosType0(): List<TodoBean> = todayTodosOfType(TodoBean.TYPE_URGENT_NOT_IMPORTANT)
    fun getTodayTodosType1(): List<TodoBean> = todayTodosOfType(TodoBean.TYPE_URGENT_IMPORTANT)
    fun getTodayTodosType2(): List<TodoBean> = todayTodosOfType(TodoBean.TYPE_NOT_URGENT_NOT_IMPORTANT)
    fun getTodayTodosType3(): List<TodoBean> = todayTodosOfType(TodoBean.TYPE_NOT_URGENT_IMPORTANT)

    fun getDatelessTodosType0(): List<TodoBean> = datelessTodosOfType(TodoBean.TYPE_URGENT_NOT_IMPORTANT)
    fun getDatelessTodosType1(): List<TodoBean> = datelessTodosOfType(TodoBean.TYPE_URGENT_IMPORTANT)
    fun getDatelessTodosType2(): List<TodoBean> = datelessTodosOfType(TodoBean.TYPE_NOT_URGENT_NOT_IMPORTANT)
    fun getDatelessTodosType3(): List<TodoBean> = datelessTodosOfType(TodoBean.TYPE_NOT_URGENT_IMPORTANT)

    /**
     * Uses the same today key as getTodayTodos, with the database narrowing the result to one
     * type.
     */
    private fun todayTodosOfType(type: Int): List<TodoBean> =
        TodolistDatabase.getWidgetPlanedTodosByDateAndType(app.helpers.DateUtils.todayStartSeconds(), type)?.toList()
            ?: emptyList()

    private fun datelessTodosOfType(type: Int): List<TodoBean> =
        TodolistDatabase.getDatelessTodoBeansByTypeSync(type)?.toList() ?: emptyList()
}
