/*
 * Lists the drag directions DragContainer uses; STATICAL means no direction is decided yet.
 */
package todo.plan.tomatotime.activity.fragment.todolist.plan.date

enum class SlideDirection {
	STATICAL,
	VERTICAL,
	HORIZONTAL
}
