package todo.adapter

import todo.plan.tomatotime.database.bean.TodoBean

/**
 * Type is TYPE_FIRST or TYPE_SECOND; bean defaults to null while url has no default.
 */
data class TodoBeanItem(
    val type: Int,
    val bean: TodoBean? = null,
    val url: String?
) {

    companion object {
        const val TYPE_FIRST = 0
        const val TYPE_SECOND = 1
    }
}
