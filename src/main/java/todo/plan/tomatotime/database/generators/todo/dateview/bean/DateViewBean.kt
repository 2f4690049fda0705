package todo.plan.tomatotime.database.generators.todo.dateview.bean

import todo.plan.tomatotime.database.bean.TodoBean

data class DateViewBean(
	/** 时间戳 */
	val date: Long,
	/** 日期显示文本 */
	val day: String,
	/** 显示文本 */
	val text: String,
	/** 是否在当月 */
	val isCurrentMonth: Boolean,
	val count: Int = 0,
	val total: Int = 0,
	val items: Array<Item>? = null,
	val dots: Array<Dot>? = null,
	val beans: Array<TodoBean>? = null
) {

	data class Item(val text: String, val type: Int, val isFinished: Boolean)

	data class Dot(val type: Int)

	/**
	 * Two beans with the same date are equal even if their counts or items differ. Array fields
	 * would otherwise compare by reference.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DateViewBean) return false
		return date == other.date
	}

	/**
	 * Hashes the date only, to match equals.
	 */
	override fun hashCode(): Int {
		return date.hashCode()
	}
}
