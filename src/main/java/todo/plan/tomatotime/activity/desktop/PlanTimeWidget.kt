/*
 * Fills every placed instance of this home-screen widget with RemoteViews built by
 * PlanWidgetRenderer. Its one custom action, ACTION_CHANGE_REFRESH, looks up all instances of this
 * provider and redraws them through onUpdate, the same path the system's update broadcast takes
 * after super.onReceive.
 */
package todo.plan.tomatotime.activity.desktop

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.widget.PlanWidgetRenderer

class PlanTimeWidget : AppWidgetProvider() {
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        when (intent?.action) {
            ACTION_CHANGE_REFRESH -> {
                context?.let {
                    val manager = AppWidgetManager.getInstance(it)
                    val widget = ComponentName(it, PlanTimeWidget::class.java)
                    val ids = manager.getAppWidgetIds(widget)
                    onUpdate(it, manager, ids)
                }
            }
        }
    }
    /**
     * Null ids or a null manager update nothing. The views are rebuilt for each id.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        appWidgetIds?.forEach { appWidgetId ->
            val rv = PlanWidgetRenderer.buildRemoteViews(context)
            appWidgetManager?.updateAppWidget(appWidgetId, rv)
        }
    }
    companion object {
        const val ACTION_CHANGE_REFRESH = "PlanTimeWidget.CHANGE_REFRESH"
    }
}
