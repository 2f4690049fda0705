package todo.plan.tomatotime.database

import androidx.room.Database
import androidx.room.RoomDatabase

import todo.plan.tomatotime.database.bean.DayAbsorbedRecordingBean
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.bean.TodoCatBean
import todo.plan.tomatotime.database.dao.AbsorbedRecordDao
import todo.plan.tomatotime.database.dao.TodoCatDao
import todo.plan.tomatotime.database.dao.TodoDao

@Database(
    entities = [TodoBean::class, TodoCatBean::class, DayAbsorbedRecordingBean::class],
    version = 5,
    exportSchema = false
)
/**
 * Version 5 must equal the target of the newest Migration, so raising it needs a new migration.
 * exportSchema is false, so no schema file is written.
 */
abstract class AbstractTodolistDatabase : RoomDatabase() {
    abstract fun daoTodo(): TodoDao
    abstract fun daoAbsorbedRecord(): AbsorbedRecordDao
    abstract fun daoCatTodo(): TodoCatDao
}
