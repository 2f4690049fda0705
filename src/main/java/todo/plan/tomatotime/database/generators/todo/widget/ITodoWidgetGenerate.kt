package todo.plan.tomatotime.database.generators.todo.widget

import todo.plan.tomatotime.database.bean.TodoBean

/**
 * Unlike the planned lookups, these are plain blocking calls, and either may return null.
 */
interface ITodoWidgetGenerate{
    /**
     * 根据日期获取
     */
    fun getWidgetPlanedTodosByDate(date: Long): Array<TodoBean>?

    /**
     * 根据类型和日期 获取该todo列表
     *
     * @param type  类型
     */
    fun getWidgetPlanedTodosByDateAndType(date: Long, type: Int): Array<TodoBean>?
}
