/*
 * buildViews assembles the whole widget from the stored big-two style bean: the background, four
 * quadrant lists each bound to its own service, and four tap targets. refreshList refills one
 * quadrant's shared list, then rebuilds and pushes the views along with a data-changed notice.
 * updateWidget only pushes rebuilt views.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import app.ui.view.dp
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.EditWidgetStyleActivity
import todo.plan.tomatotime.activity.desktop.BigTwoWidget
import todo.plan.tomatotime.activity.desktop.service.BigTwoListNotUrgentImportantService
import todo.plan.tomatotime.activity.desktop.service.BigTwoListNotUrgentNotImportantService
import todo.plan.tomatotime.activity.desktop.service.BigTwoListUrgentImportantService
import todo.plan.tomatotime.activity.desktop.service.BigTwoListUrgentNotImportantService
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.bean.TodoBean

/**
 * Builds and pushes the second 4x4 quadrant widget (BigTwoWidget). Each quadrant's rows live in the
 * companion list of its BigTwoList*Service, which refreshList fills before notifying.
 */
object BigTwoWidgetUpdater {

    /**
     * context and the stored style bean must be non-null. The bare !! statements throw a
     * NullPointerException otherwise, and they smart-cast both values to non-null for the rest of
     * the method.
     */
    fun buildViews(context: Context?): RemoteViews {
        val remoteViews = RemoteViews(context?.packageName, R.layout.widget_app_big_two)
        val bean = TomatoPreferences.getBigTwoWidgetBean()
        bean!!
        context!!
        // 322 by 324 dp, converted to pixels, is the size passed to drawBackground.
        WidgetViewBuilder.drawBackground(remoteViews, bean, context, 322.dp, 324.dp)

        // Each quadrant list is bound to its own RemoteViewsService class, so the four lists read
        // from four separate row sources.
        bindList(context, remoteViews, R.id.urgent_not_important_list, BigTwoListUrgentNotImportantService::class.java)
        bindList(context, remoteViews, R.id.urgent_important_list, BigTwoListUrgentImportantService::class.java)
        bindList(context, remoteViews, R.id.not_urgent_not_important_list, BigTwoListNotUrgentNotImportantService::class.java)
        bindList(context, remoteViews, R.id.not_urgent_important_list, BigTwoListNotUrgentImportantService::class.java)

        var intent = Intent(context, MainActivity::class.java)
        // NEW_TASK is required to start an activity from outside an activity. CLEAR_TASK replaces
        // the app's current task, and TASK_ON_HOME makes Back return to the home screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        // Every activity PendingIntent here uses request code 0, and equal intents share one
        // PendingIntent. The data URI is therefore what keeps "view all" and "add" apart.
        intent.setData(Uri.parse(DesktopWidgetHelper.WIDGET_ALL_VIEW_BIG_TWO))
        var pi = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.big_view_all, pi)

        intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        intent.setData(Uri.parse(DesktopWidgetHelper.ADD_DIALOG_BIG_TWO))
        pi = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.add_iv, pi)

        // Refresh is a broadcast to BigTwoWidget, not an activity start, so tapping it opens no
        // screen.
        intent = Intent(context, BigTwoWidget::class.java)
        intent.action = BigTwoWidget.ACTION_CHANGE_REFRESH
        pi = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.refresh_iv, pi)

        // The type/bigTwo data is the only thing that separates this settings intent from the
        // small widget's type/smallTwo one.
        intent = Intent(context, EditWidgetStyleActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        intent.setData(Uri.parse("type/bigTwo"))
        pi = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.set_iv, pi)
        return remoteViews
    }

    /**
     * Binds one quadrant list to its service and sets the template that row taps fill in. A row
     * tap then reaches BigTwoWidget as ACTION_CHANGE_IMAGE.
     */
    private fun bindList(context: Context, remoteViews: RemoteViews, listId: Int, service: Class<*>) {
        val intent = Intent(context, service)
        remoteViews.setRemoteAdapter(listId, intent)
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))
        val template = Intent(context, BigTwoWidget::class.java)
        template.action = BigTwoWidget.ACTION_CHANGE_IMAGE
        // The template must be FLAG_MUTABLE so each row's fill-in intent can be merged into it.
        // All four calls build equal template intents, so they share a single PendingIntent.
        remoteViews.setPendingIntentTemplate(
            listId, PendingIntent.getBroadcast(
                context,
                0,
                template,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        )
    }

    /**
     * Reloads one quadrant (typeKey is one of BigTwoWidget.TYPE_*): today's or the dateless todos of
     * that type, as the widget's showPlanDate says, unfinished only unless it shows finished ones.
     * An unknown key does nothing.
     */
    fun refreshList(context: Context, typeKey: String) {
        val bean = TomatoPreferences.getBigTwoWidgetBean()!!
        // Destructuring is positional, so these names follow Quadrant's field order. Reordering
        // its fields would silently swap the values.
        val (type, items, listId, emptyId, service) = when (typeKey) {
            BigTwoWidget.TYPE_URGENT_IMPORTANT -> Quadrant(
                TodoBean.TYPE_URGENT_IMPORTANT, BigTwoListUrgentImportantService.urgentImportantTodos,
                R.id.urgent_important_list, R.id.not_data_urgent_important, BigTwoListUrgentImportantService::class.java
            )
            BigTwoWidget.TYPE_URGENT_NOT_IMPORTANT -> Quadrant(
                TodoBean.TYPE_URGENT_NOT_IMPORTANT, BigTwoListUrgentNotImportantService.urgentNotImportantTodos,
                R.id.urgent_not_important_list, R.id.not_data_urgent_not_important, BigTwoListUrgentNotImportantService::class.java
            )
            BigTwoWidget.TYPE_NOT_URGENT_NOT_IMPORTANT -> Quadrant(
                TodoBean.TYPE_NOT_URGENT_NOT_IMPORTANT, BigTwoListNotUrgentNotImportantService.items,
                R.id.not_urgent_not_important_list, R.id.not_data_not_urgent_not_important, BigTwoListNotUrgentNotImportantService::class.java
            )
            BigTwoWidget.TYPE_NOT_URGENT_IMPORTANT -> Quadrant(
                TodoBean.TYPE_NOT_URGENT_IMPORTANT, BigTwoListNotUrgentImportantService.items,
                R.id.not_urgent_important_list, R.id.not_data_not_urgent_important, BigTwoListNotUrgentImportantService::class.java
            )
            else -> return
        }
        val todos = when (type) {
            0 -> if (bean.showPlanDate == 1) WidgetTodoLoader.getTodayTodosType0() else WidgetTodoLoader.getDatelessTodosType0()
            1 -> if (bean.showPlanDate == 1) WidgetTodoLoader.getTodayTodosType1() else WidgetTodoLoader.getDatelessTodosType1()
            2 -> if (bean.showPlanDate == 1) WidgetTodoLoader.getTodayTodosType2() else WidgetTodoLoader.getDatelessTodosType2()
            else -> if (bean.showPlanDate == 1) WidgetTodoLoader.getTodayTodosType3() else WidgetTodoLoader.getDatelessTodosType3()
        }
        items.clear()
        if (!bean.isShowFinished) {
            items.addAll(todos.filter { todo: TodoBean -> !todo.finished })
        } else {
            items.addAll(todos)
        }

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, BigTwoWidget::class.java))
        val remoteViews = buildViews(context)
        // The quadrant's empty placeholder shows only when no row was kept.
        remoteViews.setViewVisibility(emptyId, if (items.size > 0) View.GONE else View.VISIBLE)
        remoteViews.setRemoteAdapter(listId, Intent(context, service))
        // notifyAppWidgetViewDataChanged makes each host fetch this list's rows again through its
        // service.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, listId)
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
    }

    /**
     * Pushes rebuilt views to every BigTwoWidget instance. The quadrant lists keep the rows they
     * already hold.
     */
    fun updateWidget(context: Context) {
        val provider = ComponentName(context, BigTwoWidget::class.java)
        AppWidgetManager.getInstance(context).updateAppWidget(provider, buildViews(context))
    }

    /**
     * Groups what differs between quadrants, so one code path serves all four.
     */
    private data class Quadrant(
        val type: Int,
        val items: MutableList<TodoBean>,
        val listId: Int,
        val emptyId: Int,
        val service: Class<*>
    )
}
