/*
 * Coordinates refreshing the app's home-screen widgets in two ways. updateStatus calls the
 * renderer and updater objects directly. It refreshes list data selectively, based on a success
 * flag and each widget's showPlanDate preference, then pushes fresh views for five widgets.
 * refreshAllWidgets instead sends each widget provider class its own refresh action as a
 * broadcast, and is limited to Android 12 and above by its annotation.
 */
package app.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.desktop.BigTwoWidget
import todo.plan.tomatotime.activity.desktop.BigWidget
import todo.plan.tomatotime.activity.desktop.MiddleWeekWidget
import todo.plan.tomatotime.activity.desktop.MiddleWidget
import todo.plan.tomatotime.activity.desktop.PlanTimeWidget
import todo.plan.tomatotime.activity.desktop.SmallTwoWidget
import todo.plan.tomatotime.activity.desktop.SmallWidget

object WidgetRefresher {
    /**
     * Extra key set to 1 on every refresh broadcast sent by this object.
     */
    const val TOAST_EXTRA = "is_toast"

    @RequiresApi(Build.VERSION_CODES.S)
    private fun sendRefreshBroadcast(context: Context, widgetClass: Class<*>, action: String) {
        val intent = Intent(context, widgetClass).apply {
            this.action = action
            putExtra(TOAST_EXTRA, 1)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context, 
            0, 
            intent, 
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        pendingIntent.send()
    }

    /**
     * When isSuccess is 1, the week widget is fully updated and the middle list and small-two data
     * always refresh. The small, big-two and big lists refresh only where showPlanDate is 1. For
     * any other value, only the lists whose showPlanDate is 0 refresh, so each such list refreshes
     * on exactly one of the two paths. The !! calls throw if a preference bean is absent.
     */
    fun updateStatus(isSuccess: Int, context: Context) {
        if (isSuccess == 1) {
            WeekWidgetRenderer.updateWidget(context)

            WidgetViewBuilder.refreshMiddleList(context)
            SmallTwoWidgetUpdater.refreshData(context)

            if (TomatoPreferences.getSmallWidgetBean()!!.showPlanDate == 1) {
                WidgetViewBuilder.refreshSmallList(context)
            }
            if (TomatoPreferences.getBigTwoWidgetBean()!!.showPlanDate == 1) {
                // Each of the four quadrant types is refreshed separately.
                BigTwoWidgetUpdater.refreshList(context, "INITENT_TYPE_URGENT_NOT_IMPORTANT")
                BigTwoWidgetUpdater.refreshList(context, "INITENT_TYPE_NOT_URGENT_NOT_IMPORTANT")
                BigTwoWidgetUpdater.refreshList(context, "INITENT_TYPE_URGENT_IMPORTANT")
                BigTwoWidgetUpdater.refreshList(context, "INITENT_TYPE_NOT_URGENT_IMPORTANT")
            }
            if (TomatoPreferences.getBigWidgetBean()!!.showPlanDate == 1) {
                WidgetViewBuilder.refreshListByType(context, "INITENT_TYPE_URGENT_NOT_IMPORTANT")
                WidgetViewBuilder.refreshListByType(context, "INITENT_TYPE_NOT_URGENT_NOT_IMPORTANT")
                WidgetViewBuilder.refreshListByType(context, "INITENT_TYPE_URGENT_IMPORTANT")
                WidgetViewBuilder.refreshListByType(context, "INITENT_TYPE_NOT_URGENT_IMPORTANT")
            }
        } else {
            if (TomatoPreferences.getSmallWidgetBean()!!.showPlanDate == 0) {
                WidgetViewBuilder.refreshSmallList(context)
            }
            if (TomatoPreferences.getBigTwoWidgetBean()!!.showPlanDate == 0) {
                BigTwoWidgetUpdater.refreshList(context, "INITENT_TYPE_URGENT_NOT_IMPORTANT")
                BigTwoWidgetUpdater.refreshList(context, "INITENT_TYPE_NOT_URGENT_NOT_IMPORTANT")
                BigTwoWidgetUpdater.refreshList(context, "INITENT_TYPE_URGENT_IMPORTANT")
                BigTwoWidgetUpdater.refreshList(context, "INITENT_TYPE_NOT_URGENT_IMPORTANT")
            }
            if (TomatoPreferences.getBigWidgetBean()!!.showPlanDate == 0) {
                WidgetViewBuilder.refreshListByType(context, "INITENT_TYPE_URGENT_NOT_IMPORTANT")
                WidgetViewBuilder.refreshListByType(context, "INITENT_TYPE_NOT_URGENT_NOT_IMPORTANT")
                WidgetViewBuilder.refreshListByType(context, "INITENT_TYPE_URGENT_IMPORTANT")
                WidgetViewBuilder.refreshListByType(context, "INITENT_TYPE_NOT_URGENT_IMPORTANT")
            }
        }
        // These five widgets get their views pushed on both paths, so refreshed list data becomes
        // visible. PlanTimeWidget is not among them.
        WidgetViewBuilder.updateMiddleWidget(context)
        SmallTwoWidgetUpdater.updateWidget(context)
        WidgetViewBuilder.updateSmallWidget(context)
        BigTwoWidgetUpdater.updateWidget(context)
        WidgetViewBuilder.updateBigWidget(context)
    }

    /**
     * MiddleWidget and MiddleWeekWidget receive the same action string, but the explicit component
     * keeps their broadcasts and PendingIntents separate.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun refreshAllWidgets(context: Context) {
        sendRefreshBroadcast(context, MiddleWidget::class.java, "MiddleWidget.CHANGE_REFRESH")
        sendRefreshBroadcast(context, SmallWidget::class.java, "todo.plan.tomatotime.activity.desktop.CHANGE_REFRESH")
        sendRefreshBroadcast(context, SmallTwoWidget::class.java, "todo.plan.tomatotime.activity.desktop.CHANGE_REFRESH_TWO")
        sendRefreshBroadcast(context, BigWidget::class.java, "BigWidget.CHANGE_REFRESH")
        sendRefreshBroadcast(context, BigTwoWidget::class.java, "BigTwoWidget.CHANGE_REFRESH")
        sendRefreshBroadcast(context, MiddleWeekWidget::class.java, "MiddleWidget.CHANGE_REFRESH")
        sendRefreshBroadcast(context, PlanTimeWidget::class.java, "PlanTimeWidget.CHANGE_REFRESH")
    }
}
