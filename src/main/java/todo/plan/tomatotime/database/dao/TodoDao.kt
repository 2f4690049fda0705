package todo.plan.tomatotime.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import todo.plan.tomatotime.database.bean.TodoBean

@Dao
interface TodoDao {
    /**
     * Conflicting beans are skipped, and their slot in the returned array is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg beans: TodoBean): LongArray
    /**
     * Uses Room's default ABORT strategy, so a conflicting bean throws instead of yielding -1.
     */
    @Insert
    fun insertSync(vararg beans: TodoBean): LongArray

    /**
     * Rows are matched by primary key, and the result counts the rows actually removed.
     */
    @Delete
    suspend fun delete(vararg bean: TodoBean): Int

    /**
     * Removes every row whose pid equals the argument and returns how many went.
     */
    @Query("DELETE FROM todo_bean WHERE pid=:pid")
    suspend fun deleteByPid(pid: String): Int

    @Query("SELECT * FROM todo_bean")
    fun getAll(): Array<TodoBean>?

    @Query("SELECT * FROM todo_bean WHERE id=:id")
    suspend fun findTodoById(id: String): TodoBean?

    @Query("SELECT * FROM todo_bean WHERE cid=:cid")
    suspend fun findByCid(cid: String): Array<TodoBean>

    /**
     * Reads only the finish_time column, and only from rows whose finished column is 1.
     */
    @Query("SELECT finish_time FROM todo_bean WHERE finished=1")
    suspend fun getAllFinishedTimes(): Array<Long>

    @Update
    fun updateSync(vararg beans: TodoBean): Int
    /**
     * Matches by primary key and returns the count of rows changed; beans with no matching row
     * change nothing.
     */
    @Update
    suspend fun update(vararg beans: TodoBean): Int

    /**
     * Counts rows with both begin and finished equal to 0.
     */
    @Query("SELECT COUNT(*) FROM todo_bean WHERE `begin`=0 AND finished=0")
    suspend fun countDatelessUnfinished(): Int

    /**
     * Blocking, nullable-typed form of the same filter as findDateless(type).
     */
    @Query("SELECT * FROM todo_bean WHERE `begin`=0 AND type=:type ORDER BY sort DESC")
    fun findDatelessSync(type: Int): Array<TodoBean>?

    @Query("SELECT * FROM todo_bean WHERE `begin`=0 ORDER BY finished ASC, sort DESC")
    fun findDatelessSync(): Array<TodoBean>?

    @Query("SELECT * FROM todo_bean WHERE `begin`=0 AND type=:type ORDER BY sort DESC")
    suspend fun findDateless(type: Int): Array<TodoBean>

    /**
     * This overload has no ORDER BY, so row order is left to SQLite.
     */
    @Query("SELECT * FROM todo_bean WHERE `begin`=0")
    suspend fun findDateless(): Array<TodoBean>

    /**
     * Half-open range on parent rows only. For example, with begin 1000 and end 2000, a
     * create_time of 1000 matches and 2000 does not.
     */
    @Query("SELECT * FROM todo_bean WHERE (pid IS NULL) AND (`create_time`>=:begin AND `create_time`<:end)")
    suspend fun findTodosCreateInTimeRange(begin: Long, end: Long): Array<TodoBean>

    /**
     * A parent matches when date lies in [begin, end), or anywhere from begin on when end is 0.
     * For example, begin 100, end 0, date 150 matches, while end 150 with date 150 does not.
     * weekly is a LIKE pattern, but monthly and yearly must equal rule exactly.
     */
    @Query("SELECT * FROM todo_bean WHERE (pid IS NULL) AND type=:type AND `begin`<=:date AND (`end`>:date OR `end`=0 ) AND (rule LIKE :weekly OR rule=:monthly OR rule=:yearly)")
    suspend fun findRepeatByDateAndType(date: Long, type: Int, weekly: String, monthly: String, yearly: String): Array<TodoBean>

    /**
     * Same as findRepeatByDateAndType without the type filter.
     */
    @Query("SELECT * FROM todo_bean WHERE (pid IS NULL) AND `begin`<=:date AND (`end`>:date OR `end`=0 ) AND (rule LIKE :weekly OR rule=:monthly OR rule=:yearly)")
    suspend fun findRepeatByDate(date: Long, weekly: String, monthly: String, yearly: String): Array<TodoBean>

    /**
     * The % in the daily default is a LIKE wildcard, so any INTERVAL value matches.
     */
    @Query("SELECT * FROM todo_bean WHERE (pid IS NULL) AND type=:type AND `begin`<=:date AND (`end`>:date OR `end`=0 ) AND (rule LIKE :daily)")
    suspend
    fun findRepeatDailyByDateAndType(date: Long, type: Int, daily: String = "RRULE:FREQ=DAILY;INTERVAL=%"): Array<TodoBean>

    /**
     * Untyped form of findRepeatDailyByDateAndType, with the same daily default.
     */
    @Query("SELECT * FROM todo_bean WHERE (pid IS NULL) AND `begin`<=:date AND (`end`>:date OR `end`=0 ) AND (rule LIKE :daily)")
    suspend fun findRepeatDailyByDate(date: Long, daily: String = "RRULE:FREQ=DAILY;INTERVAL=%"): Array<TodoBean>

	/**
	 * Children of one parent whose begin falls in [from, to).
	 */
	@Query("SELECT * FROM todo_bean WHERE pid=:pid AND `begin`>=:from AND `begin`<:to")
	suspend fun findByPidInDateRange(pid: String, from: Long, to: Long): Array<TodoBean>

    /**
     * Only rows with no pid and no rule whose begin equals date exactly.
     */
    @Query("SELECT * FROM todo_bean WHERE (pid IS NULL) AND (rule IS NULL) AND `begin`=:date")
    suspend fun findOneDayTodoBeansByDate(date: Long): Array<TodoBean>
    @Query("SELECT * FROM todo_bean WHERE (pid IS NULL) AND (rule IS NULL) AND `begin`=:date AND type=:type")
    suspend fun findOneDayTodoBeansByDateAndType(date: Long, type: Int): Array<TodoBean>
    /**
     * Blocking form of findOneDayTodoBeansByDate.
     */
    @Query("SELECT * FROM todo_bean WHERE (pid IS NULL) AND (rule IS NULL) AND `begin`=:date")
    fun findOneDayTodoBeansByDateSync(date: Long): Array<TodoBean>?


	@Query("SELECT * FROM todo_bean WHERE (pid IS NULL) AND `begin`<=:date AND (`end`>:date OR `end`=0 ) AND (rule LIKE :daily OR rule LIKE :weekly OR rule=:monthly OR rule=:yearly)")
	fun findParentTodoBeansByDateSync(date: Long, daily: String, weekly: String, monthly: String, yearly: String): Array<TodoBean>?

    @Query("SELECT MAX(sort) FROM todo_bean WHERE ((pid IS NOT NULL) OR (rule IS NULL)) AND `begin`=:begin AND type=:type")
    suspend fun findMaxSort(begin: Long, type: Int): Int?
    /**
     * Uses lsort rather than sort and ignores type. MAX returns NULL on no rows.
     */
    @Query("SELECT MAX(lsort) FROM todo_bean WHERE ((pid IS NOT NULL) OR (rule IS NULL)) AND `begin`=:begin")
    suspend fun findMaxSort(begin: Long): Int?
    @Query("SELECT MAX(sort) FROM todo_bean WHERE ((pid IS NOT NULL) OR (rule IS NULL)) AND `begin`=:begin AND type=:type")
    fun findMaxSortSync(begin: Long, type: Int): Int?

    @Query("SELECT * FROM todo_bean WHERE (`finish_time`>=:begin AND `finish_time`<:end)")
    suspend fun findTodosFinishedInTimeRange(begin: Long, end: Long): Array<TodoBean>

    /**
     * If several children of pid share this begin, Room returns only the first row.
     */
    @Query("SELECT * FROM todo_bean WHERE `begin`=:date AND pid=:pid")
    suspend fun findChildByDateAndPid(date: Long, pid: String): TodoBean?

	@Query("SELECT * FROM todo_bean WHERE pid=:pid AND `begin`=:date")
	fun findRepeatChildByDateAndPid(date: Long, pid: String): TodoBean?

    @Query("SELECT * FROM todo_bean WHERE pid=:pid")
    suspend fun findChildrenByPid(pid: String): Array<TodoBean>

}
