/*
 * Declares suspend queries on to-do records for a date: unfinished one-day items, all-done and
 * half-done checks, and lookup by id.
 */
package todo.plan.tomatotime.database.generators.todo.other

import todo.plan.tomatotime.database.bean.TodoBean

interface ITodoOtherGenerate {

    suspend fun getUnfinishedPlanedOneDayTodosByDate(date: Long): Array<TodoBean>?
    /**
     * 所有计划任务都完成了吗
     */
    suspend fun doesAllPlanedTodosDone(date: Long): Boolean
    /**
     * 一半任务都完成了吗
     */
    suspend fun doesHalfPlanedTodosDone(date: Long): Boolean
    suspend fun getTodoById(id: String): TodoBean?
}
