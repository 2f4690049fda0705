/*
 * Starts EditTodoActivity with the to-do under EXTRA_TODO; that activity finishes at once when the
 * extra is missing.
 */
package detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import todo.edit.EditTodoActivity
import todo.plan.tomatotime.database.bean.TodoBean

/**
 * Opens the edit screen of a to-do, with the callers' scene-transition options when they give them.
 */
object DetailNavigator {

    fun open(context: Context, todo: TodoBean, options: Bundle? = null) {
        // Null options start the screen plainly, without a scene transition.
        context.startActivity(Intent(context, EditTodoActivity::class.java).putExtra(EditTodoActivity.EXTRA_TODO, todo), options)
    }
}
