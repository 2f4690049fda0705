/*
 * Suspending contract to read all day absorbed-recording beans and to insert one, returning a row
 * ID array.
 */
package todo.plan.tomatotime.database.dao

import todo.plan.tomatotime.database.bean.DayAbsorbedRecordingBean

interface IAbsorbedRecordGenerate {
	suspend fun getAllAbsorbedRecord(): Array<DayAbsorbedRecordingBean>?

	suspend fun insertAbsorbedRecord(bean: DayAbsorbedRecordingBean): LongArray
}
