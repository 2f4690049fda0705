/*
 * Room data access for the days_absorbed_recording_bean table. Inserts skip rows that conflict on
 * a key, and lookups go by id or task_name. Updates and deletes match rows by primary key. Only
 * truncate suspends; every other call blocks its thread.
 */
package todo.plan.tomatotime.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import todo.plan.tomatotime.database.bean.DayAbsorbedRecordingBean

@Dao
interface AbsorbedRecordDao {
    /**
     * A bean that conflicts is skipped, and its slot in the returned row ID array is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg beans: DayAbsorbedRecordingBean): LongArray

    @Query("SELECT * FROM days_absorbed_recording_bean")
    fun getAll(): Array<DayAbsorbedRecordingBean>?

    @Query("SELECT * FROM days_absorbed_recording_bean WHERE id=:id")
    fun getById(id: String): DayAbsorbedRecordingBean?

    @Query("SELECT * FROM days_absorbed_recording_bean WHERE task_name=:taskName")
    fun getByName(taskName: String): DayAbsorbedRecordingBean?

    @Delete
    fun delete(lst: DayAbsorbedRecordingBean)

    @Query("DELETE FROM days_absorbed_recording_bean")
    suspend fun truncate()

    @Update
    fun update(lst: DayAbsorbedRecordingBean)
}
