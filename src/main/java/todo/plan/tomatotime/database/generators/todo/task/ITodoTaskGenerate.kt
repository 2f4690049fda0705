package todo.plan.tomatotime.database.generators.todo.task

/**
 * Both counts cover the current day only, and either may be null.
 */
interface ITodoTaskGenerate{
    /**
     * 计算当天创建的todo数量
     */
    suspend fun getAddTodoCountToday(): Int?

    /**
     * 计算当天完成的todo数量
     */
    suspend fun getFinishedTodoCountToday(): Int?
}
