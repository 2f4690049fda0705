/*
 * Lists four spread states: SHRINK, MIDDLE, SPREAD and MOTION.
 */
package todo.plan.tomatotime.activity.fragment.todolist.plan.date

enum class DateSpreadState {
	SHRINK,
	MIDDLE,
	SPREAD,
	MOTION
}
