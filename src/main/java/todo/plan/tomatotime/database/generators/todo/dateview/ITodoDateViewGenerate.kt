package todo.plan.tomatotime.database.generators.todo.dateview

import todo.plan.tomatotime.database.generators.todo.dateview.bean.DateViewBean

interface ITodoDateViewGenerate {

	/**
	 * Each entry is one row of days for the month.
	 */
	fun getDateViewBeanByMonth(year: Int, monthIndex: Int): Array<Array<DateViewBean>>

	fun cleanDateViewBeanCache()

	fun invalidateStorageByDate(it: Long)
}
