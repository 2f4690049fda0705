/*
 * Builds the planned to-do lists for one date by passing three DAO queries to the inherited
 * getPlanedTodos: one-day items, daily repeats, and other repeats narrowed by the isAfter,
 * isSameYear and isSameMonth flags. The four-list variant also filters by type and sorts the
 * result. The single-list variant rearranges the sort, runs a one-time renumbering that it saves,
 * and then applies the preference filters.
 */
package todo.plan.tomatotime.database.generators.todo.planed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.database.AbstractTodolistDatabase
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.generators.todo.AbstractPlanedGenerator

class TodoPlanedGenerator(database: AbstractTodolistDatabase) : AbstractPlanedGenerator(database),
    ITodoPlanedGenerate {

    /**
     * Sorts by finished ascending (false first), then by sort descending; for example (false, 1),
     * (false, 5), (true, 9) become 5, 1, then the finished item.
     */
    override suspend fun getPlanedFourTodos(date: Long, type: Int): Array<TodoBean>? {
        return getPlanedTodos(date,
            { database.daoTodo().findOneDayTodoBeansByDateAndType(date,type) },
            { database.daoTodo().findRepeatDailyByDateAndType(date,type) },
            {isAfter, isSameYear, isSameMonth ->
                database.daoTodo().findRepeatByDateAndType(date, type, isAfter, isSameYear, isSameMonth) }
        )?.sortedWith(compareBy<TodoBean> { it.finished }.thenByDescending { it.sort })?.toTypedArray()
    }

    override suspend fun getPlanedOneTodos(date: Long): Array<TodoBean>? {
        var todos =  getPlanedTodos(date,
            { database.daoTodo().findOneDayTodoBeansByDate(date) },
            { database.daoTodo().findRepeatDailyByDate(date) },
            {isAfter, isSameYear, isSameMonth ->
                database.daoTodo().findRepeatByDate(date, isAfter, isSameYear, isSameMonth) }
        )

        tryToRearrangeListSort(todos)

        // The flag is set before the renumbering, so this runs once: lsort becomes 0..n-1 in
        // creation-time order and is written on the IO dispatcher.
        if (!TomatoPreferences.isSingleListPlaned) {
            TomatoPreferences.isSingleListPlaned = true
            todos?.apply { if (size > 1) { sortBy { it.timeCreate } } }
            todos?.forEachIndexed { index, todo -> todo.lsort = index }
            todos?.run {
                withContext(Dispatchers.IO) { TodolistDatabase.updateTodoBean(*this@run) }
            }
        }
        if (TomatoPreferences.isHideFinishedPlan) {
            todos = todos?.filter { it.finished == false }?.toTypedArray()
        }
        // An empty categoryIdPlan keeps only items with a null cid, any other non-null value keeps
        // matching cid, and null keeps everything.
        todos = if ("" == TomatoPreferences.categoryIdPlan) {
            todos?.filter { it.cid == null }?.toTypedArray()
        } else if (TomatoPreferences.categoryIdPlan != null) {
            todos?.filter { it.cid == TomatoPreferences.categoryIdPlan }?.toTypedArray()
        } else {
            todos
        }
        return todos
    }

    private companion object {
        @Deprecated("")
        private const val TAG = "_TL_DB_GR_PL_"
    }
}
