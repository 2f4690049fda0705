package todo.adapter

import android.view.View
import todo.plan.tomatotime.database.bean.TodoBean

data class LocalState(
    val item: View,
    val bean: TodoBean
)
