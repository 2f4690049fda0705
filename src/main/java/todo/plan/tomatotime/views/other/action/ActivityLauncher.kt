/*
 * Default Activity-launching helpers for any type that supplies a Context, all going through
 * getContext().
 */
package todo.plan.tomatotime.views.other.action

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

interface ActivityLauncher {
    fun startActivity(intent: Intent) {
        // A non-Activity context has no task to join, so the intent gets FLAG_ACTIVITY_NEW_TASK.
        if (getContext() !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        getContext().startActivity(intent)
    }

    fun getActivity(): Activity? {
        var context: Context = getContext()
        // Unwraps ContextWrapper layers via baseContext; returns null on reaching a non-wrapper or
        // a null base.
        while (context !is Activity) {
            if (context !is ContextWrapper) {
                return null
            }
            context = context.baseContext ?: return null
        }
        return context
    }

    fun getContext(): Context

    fun openActivity(clazz: Class<out Activity>) {
        startActivity(Intent(getContext(), clazz))
    }
}
