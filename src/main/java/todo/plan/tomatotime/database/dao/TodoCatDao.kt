package todo.plan.tomatotime.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import todo.plan.tomatotime.database.bean.TodoCatBean

@Dao
interface TodoCatDao {
    /**
     * Conflicting beans are skipped and reported as -1 in the returned array.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg beans: TodoCatBean): LongArray

    @Query("SELECT * FROM todo_cat_bean ORDER BY sort DESC")
    fun getAll(): Array<TodoCatBean>?

    @Query("SELECT MAX(sort) FROM todo_cat_bean")
    fun findMaxSort(): Int?

    @Query("SELECT * FROM todo_cat_bean WHERE id=:id")
    fun getById(id: String): TodoCatBean?

    @Query("SELECT * FROM todo_cat_bean WHERE name=:name")
    fun getByName(name: String): TodoCatBean?

    @Delete
    fun delete(lst: TodoCatBean)

    @Query("DELETE FROM todo_cat_bean")
    suspend fun truncate()

    @Update
    fun update(lst: TodoCatBean)
}
