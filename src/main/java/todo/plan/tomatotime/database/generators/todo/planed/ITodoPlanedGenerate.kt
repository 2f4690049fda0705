package todo.plan.tomatotime.database.generators.todo.planed

import todo.plan.tomatotime.database.bean.TodoBean

/**
 * Both lookups may return null rather than an empty array, so callers must handle a missing
 * result.
 */
interface ITodoPlanedGenerate {
    suspend fun getPlanedOneTodos(date: Long) : Array<TodoBean>?

    /**
     * 根据类型和日期 获取该todo列表
     *
     * @param type  类型
     */
    suspend fun getPlanedFourTodos(date: Long, type: Int): Array<TodoBean>?
}
