/*
 * Draws a weekly view, built by WeekWidgetRenderer, into every placed instance of this home-screen
 * widget. Incoming broadcasts are dispatched by action. The refresh action looks up all instances
 * of this provider and redraws them through onUpdate. The image action opens MainActivity in a
 * fresh task.
 */
package todo.plan.tomatotime.activity.desktop

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.widget.WeekWidgetRenderer
import todo.plan.tomatotime.activity.todolist.MainActivity

class MiddleWeekWidget : AppWidgetProvider() {
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // super.onReceive runs first, so the standard update broadcasts still reach onUpdate
        // before the custom actions are matched.
        when (intent?.action) {
            ACTION_CHANGE_REFRESH -> {
                context?.let {
                    val appWidgetManager = AppWidgetManager.getInstance(it)
                    val widget = ComponentName(context, MiddleWeekWidget::class.java)
                    val ids = appWidgetManager.getAppWidgetIds(widget)
                    onUpdate(context, appWidgetManager, ids)
                    // A missing is_toast extra counts as 0, so a plain refresh shows the toast;
                    // only a nonzero value suppresses it.
                    if (intent.getIntExtra("is_toast", 0) == 0) {
                        Toast.makeText(context, "刷新数据", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            ACTION_CHANGE_IMAGE -> {
                context?.let {
                    val mainIntent = Intent(context, MainActivity::class.java)
                    // NEW_TASK is needed to start an activity from a receiver's context, and
                    // CLEAR_TASK drops any existing task, so MainActivity starts fresh. The data
                    // URI and the widget_type extra are set on the intent for MainActivity to
                    // read.
                    mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                    mainIntent.data = Uri.parse("WIDGET_ALL_VIEW_MIDDLE")
                    mainIntent.putExtra("widget_type", "MiddleListViewService")
                    context.startActivity(mainIntent)
                }
            }
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // Null ids or a null manager update nothing. A separate RemoteViews is built for each id.
        appWidgetIds?.forEach { appWidgetId ->
            val remoteViews = WeekWidgetRenderer.buildViews(context)
            appWidgetManager?.updateAppWidget(appWidgetId, remoteViews)
        }
    }

    companion object {
        const val ACTION_CHANGE_IMAGE = "MiddleWidget.CHANGE_IMAGE"
        const val ACTION_CHANGE_ADD = "MiddleWidget.CHANGE_ADD"
        const val ACTION_CHANGE_REFRESH = "MiddleWidget.CHANGE_REFRESH"
        const val ACTION_CHANGE_SETUP = "MiddleWidget.CHANGE_SETUP"
        const val ACTION_CHANGE_CALENDAR_ONCLICK = "MiddleWidget.CHANGE_CALENDAR_ONCLICK"
    }
}
