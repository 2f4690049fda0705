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
import date.DateUtils
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.EditWidgetStyleActivity
import todo.plan.tomatotime.activity.desktop.SmallTwoWidget
import todo.plan.tomatotime.activity.desktop.service.SmallTwoService
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.bean.TodoBean

/**
 * Builds and pushes the 2x2 list-with-date widget (SmallTwoWidget): today's date over today's todo
 * list, whose rows come from SmallTwoService.todoList.
 */
object SmallTwoWidgetUpdater {

    /**
     * context and the stored style bean must be non-null. The bare !! lines throw otherwise, and
     * they smart-cast both values to non-null below.
     */
    fun createViews(context: Context?): RemoteViews {
        val remoteViews = RemoteViews(context?.packageName, R.layout.widget_app_small_two)
        val bean = TomatoPreferences.getSmallWidgetTwoBean()
        bean!!
        context!!
        // 148 by 148 dp, converted to pixels, is the size passed to drawBackground.
        WidgetViewBuilder.drawBackground(remoteViews, bean, context, 148.dp, 148.dp)
        // Only styles 1 and 2 replace iv_img's image. Any other bgStyle leaves it as it was.
        when (bean.bgStyle) {
            1 -> remoteViews.setImageViewResource(R.id.iv_img, R.drawable.bg_white_black_corner13)
            2 -> remoteViews.setImageViewResource(R.id.iv_img, R.drawable.bg_white_black_corner13)
        }

        // All three date texts use one clock reading, so they cannot straddle midnight and
        // disagree.
        val now = System.currentTimeMillis()
        remoteViews.setTextViewText(R.id.day, DateUtils.formatDayOfMonth(now))
        remoteViews.setTextViewText(R.id.week, DateUtils.getWeekdayName(now))
        remoteViews.setTextViewText(R.id.year, DateUtils.formatYearMonthCn(now))
        // The placeholder text is always set here, but refreshData decides whether it shows.
        remoteViews.setTextViewText(R.id.not_plan_text, "今日暂无计划")

        // Rows come from SmallTwoService. A row tap is merged into the template, which must be
        // mutable for that, and is broadcast to SmallTwoWidget as ACTION_CHANGE_IMAGE.
        val intent = Intent(context, SmallTwoService::class.java)
        remoteViews.setRemoteAdapter(R.id.list, intent)
        val template = Intent(context, SmallTwoWidget::class.java)
        template.action = SmallTwoWidget.ACTION_CHANGE_IMAGE
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))
        remoteViews.setPendingIntentTemplate(
            R.id.list, PendingIntent.getBroadcast(
                context,
                0,
                template,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        )

        // The list is always today's, so "view all" and "add" open the main screen the way the
        // middle (today) widget does.
        var intent3 = Intent(context, MainActivity::class.java)
        // NEW_TASK is required when starting an activity from a widget. CLEAR_TASK replaces the
        // app's task, and TASK_ON_HOME sends Back to the home screen.
        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        // Both MainActivity intents use request code 0, so only their different data URIs keep
        // them from resolving to a single PendingIntent.
        intent3.setData(Uri.parse(DesktopWidgetHelper.WIDGET_ALL_VIEW_MIDDLE))
        var pi = PendingIntent.getActivity(
            context,
            0,
            intent3,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.small_view_all, pi)

        intent3 = Intent(context, MainActivity::class.java)
        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        intent3.setData(Uri.parse(DesktopWidgetHelper.ADD_DIALOG_MIDDLE))
        pi = PendingIntent.getActivity(
            context,
            0,
            intent3,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.add_iv, pi)

        intent3 = Intent(context, SmallTwoWidget::class.java)
        // A broadcast back to SmallTwoWidget, so tapping refresh does not open the app.
        intent3.action = SmallTwoWidget.ACTION_REFRESH
        pi = PendingIntent.getBroadcast(
            context,
            0,
            intent3,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.refresh_iv, pi)

        intent3 = Intent(context, EditWidgetStyleActivity::class.java)
        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        // The data string is what separates this intent from the big widget's settings intent,
        // which uses type/bigTwo.
        intent3.setData(Uri.parse("type/smallTwo"))
        pi = PendingIntent.getActivity(
            context,
            0,
            intent3,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.set_iv, pi)
        return remoteViews
    }

    /**
     * Reloads today's todos into SmallTwoService.todoList (unfinished only unless the widget shows
     * finished ones) and tells every placed SmallTwoWidget its list changed.
     */
    fun refreshData(context: Context) {
        // The shared list is refilled before any views are built, so the data-changed notice below
        // sees the new rows.
        SmallTwoService.todoList.clear()
        val todos = WidgetTodoLoader.getTodayTodos()
        if (!TomatoPreferences.getSmallWidgetTwoBean()!!.isShowFinished) {
            SmallTwoService.todoList.addAll(todos.filter { todo: TodoBean -> !todo.finished })
        } else {
            SmallTwoService.todoList.addAll(todos)
        }

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val provider = ComponentName(context, SmallTwoWidget::class.java)
        val remoteViews = createViews(context)
        // An empty list shows the not_plan_text placeholder, and any row hides it.
        if (SmallTwoService.todoList.size > 0) {
            remoteViews.setViewVisibility(R.id.not_plan_text, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.not_plan_text, View.VISIBLE)
        }
        // Rebinds the list on the views about to be pushed.
        remoteViews.setRemoteAdapter(R.id.list, Intent(context, SmallTwoService::class.java))
        val appWidgetIds = appWidgetManager.getAppWidgetIds(provider)
        // Makes each placed widget fetch its rows again from SmallTwoService.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list)
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
    }

    fun updateWidget(context: Context) {
        val provider = ComponentName(context, SmallTwoWidget::class.java)
        AppWidgetManager.getInstance(context).updateAppWidget(provider, createViews(context))
    }
}
