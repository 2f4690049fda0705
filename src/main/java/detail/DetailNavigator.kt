package detail

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.helpers.DateUtils
import todo.plan.tomatotime.activity.dialog.TaskListDetailDialog
import todo.plan.tomatotime.database.bean.TodoBean

/**
 * Opens the editor of a to-do. The tree holds no single-todo edit screen, so the to-do is edited in
 * its quadrant's TaskListDetailDialog (finish, reorder, delete), for its day or, without a date,
 * for the dateless list. The transition options only apply to an activity and are not used.
 */
object DetailNavigator {

    fun open(context: Context, todo: TodoBean, options: Bundle? = null) {
        val activity = findActivity(context) ?: return
        val date = if (todo.begin == 0L) 0L else DateUtils.dayStartSeconds(todo.begin * 1000)
        TaskListDetailDialog(todo.type, date).show(activity.supportFragmentManager, null)
    }

    private fun findActivity(context: Context): FragmentActivity? {
        var c: Context? = context
        while (c != null) {
            if (c is FragmentActivity) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }
}
