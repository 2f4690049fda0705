package todo.plan.tomatotime.database.generators.todo.other

import todo.plan.tomatotime.database.AbstractTodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.generators.todo.AbstractPlanedGenerator
import kotlin.math.ceil

class TodoOtherGenerator(database: AbstractTodolistDatabase): AbstractPlanedGenerator(database) ,
    ITodoOtherGenerate {
    /**
     * Keeps only the unfinished one-day items. A null DAO result and an all-finished list both
     * give null, never an empty array.
     */
    override suspend fun getUnfinishedPlanedOneDayTodosByDate(date: Long): Array<TodoBean>? {
        val beans: Array<TodoBean>? = database.daoTodo().findOneDayTodoBeansByDate(date)
        if (beans != null) {
            val list: MutableCollection<TodoBean> = ArrayList()
            for (todoBean in beans) {
                if (!todoBean.finished) list.add(todoBean)
            }
            return if (list.isEmpty()) null else list.toTypedArray()
        }
        return null
    }

    override suspend fun doesAllPlanedTodosDone(date: Long): Boolean {
        var all=false
        // The third lambda passes its a, b and c arguments unchanged to findRepeatByDate, together
        // with the date.
        val beans = getPlanedTodos(date,{database.daoTodo().findOneDayTodoBeansByDate(date)},{database.daoTodo().findRepeatDailyByDate(date)},{a,b,c->
            database.daoTodo().findRepeatByDate(
                date,a,b,c)
        },
            insertRepeatChildToDatabase = false, needSort = false)
        // A null or empty list leaves the result false, so a day with no planned items never
        // counts as all done.
        if(!beans.isNullOrEmpty()){
            val all_count = beans.size
            var finished_count=beans.map {
                return@map it.finished
            }.filter { return@filter it }.size
           if(all_count == finished_count){
               all=true
           }
        }
       return all
    }

    override suspend fun doesHalfPlanedTodosDone(date: Long): Boolean {
        var half=false
        val beans = getPlanedTodos(date,{database.daoTodo().findOneDayTodoBeansByDate(date)},{database.daoTodo().findRepeatDailyByDate(date)},{a,b,c->
            database.daoTodo().findRepeatByDate(
                date,a,b,c)
        },
            insertRepeatChildToDatabase = false, needSort = false)
        // Needs more than three items. Half means exactly ceil(n/2) finished: 5 items give 3, so 4
        // finished returns false.
        if(!beans.isNullOrEmpty() &&beans.size > 3){
            val all_count = beans.size
            val half_count=ceil(all_count.toDouble() / 2).toInt()
            var finished_count=beans.map {
                return@map it.finished
            }.filter { return@filter it }.size
            if(half_count == finished_count){
                half=true
            }
        }
        return half
    }

    override suspend fun getTodoById(id: String): TodoBean? {
        return database.daoTodo().findTodoById(id)
    }

}
