/*
 * Implements IAbsorbedRecordGenerate by forwarding both calls to the absorbed-record DAO of the
 * database held by AbstractGenerator, so results and conflict handling come from that DAO.
 */
package todo.plan.tomatotime.database.dao

import todo.plan.tomatotime.database.AbstractTodolistDatabase
import todo.plan.tomatotime.database.bean.DayAbsorbedRecordingBean
import todo.plan.tomatotime.database.generators.AbstractGenerator

class AbsorbedRecordGenerator(database: AbstractTodolistDatabase) : AbstractGenerator(database), IAbsorbedRecordGenerate{
	private companion object {
		@Deprecated("")
		private const val TAG = "_TL_DB_GR_PL_"
	}

	override suspend fun getAllAbsorbedRecord(): Array<DayAbsorbedRecordingBean>?
		=	this.database.daoAbsorbedRecord().getAll()

	/**
	 * The DAO insert does not suspend, so it runs on the calling coroutine's thread.
	 */
	override suspend fun insertAbsorbedRecord(bean: DayAbsorbedRecordingBean) = this.database.daoAbsorbedRecord().insert(bean)
}
