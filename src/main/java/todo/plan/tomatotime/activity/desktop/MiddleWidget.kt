package todo.plan.tomatotime.activity.desktop

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import app.widget.WidgetRefresher
import app.widget.WidgetTodoLoader
import app.widget.WidgetViewBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.desktop.service.MiddleListViewService
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean

class   MiddleWidget : AppWidgetProvider() {
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        when (intent?.action) {
            ACTION_CHANGE_IMAGE -> {
                MiddleListViewService.todoList.clear()
                val type = intent.getIntExtra("type", 0)
                val list = WidgetTodoLoader.getTodayTodos()
                val widgetBean = TomatoPreferences.getMidWidgetBean()!!
                if (!widgetBean.isShowFinished) {
                    MiddleListViewService.todoList.addAll(list.filter { !it.finished })
                } else {
                    MiddleListViewService.todoList.addAll(list)
                }
                // A missing EXTRA_DATA gives 0, the first entry.
                val extra = intent.getIntExtra(MiddleListViewService.EXTRA_DATA, 0)
                Log.e("MiddleWidget1", MiddleListViewService.todoList.toString() + "ii=" + extra)
                // type 1 opens the item in the app, otherwise the item's finished state is toggled
                if (type == 1) {
                    context?.let {
                        val intent1 = Intent(it, MainActivity::class.java)
                        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                        intent1.putExtra("item", extra)
                        intent1.putExtra("widget_type", "MiddleListViewService")
                        it.startActivity(intent1)
                    }
                } else if (extra >= 0 && MiddleListViewService.todoList.size > extra) {
                    MiddleListViewService.todoList[extra].finished = !MiddleListViewService.todoList[extra].finished
                    // Times are in seconds since the epoch. Un-finishing an item resets timeFinish
                    // to 0, while timeUpdate is always stamped.
                    MiddleListViewService.todoList[extra].timeFinish = if (MiddleListViewService.todoList[extra].finished) System.currentTimeMillis() / 1000 else 0L
                    MiddleListViewService.todoList[extra].timeUpdate = System.currentTimeMillis() / 1000
                    val todoBean: TodoBean = MiddleListViewService.todoList[extra]
                    // The database write runs off the main thread. The listener notification and
                    // the widget refresh are switched to Main only after the write returns.
                    GlobalScope.launch(Dispatchers.Default) {
                        // The item is captured beforehand, not read from the shared list again when
                        // the coroutine runs.
                        TodolistDatabase.updateTodoBean(todoBean)
                        withContext(Dispatchers.Main) {
                            ListenerHub.notifyUpdate()
                            context?.let { WidgetRefresher.updateStatus(1, it) }
                        }
                    }
                }
            }
            ACTION_CHANGE_CALENDAR_ONCLICK -> {
                Toast.makeText(context, "点击日历区域", Toast.LENGTH_SHORT).show()
            }
            ACTION_CHANGE_REFRESH -> {
                context?.let {
                    val appWidgetManager = AppWidgetManager.getInstance(it)
                    val widget = ComponentName(context, MiddleWidget::class.java)
                    val ids = appWidgetManager.getAppWidgetIds(widget)
                    onUpdate(context, appWidgetManager, ids)
                    // A missing is_toast extra counts as 0 and shows the toast; a nonzero value
                    // suppresses it.
                    if (intent.getIntExtra("is_toast", 0) == 0) {
                        Toast.makeText(context, "刷新数据", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            ACTION_CHANGE_SETUP -> {
                Toast.makeText(context, "设置数据了", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // An empty or null id array does nothing. For each id, the views are built and the list
        // data refreshed before the widget is updated. The context!! throws on a null context
        // whenever any id is passed.
        appWidgetIds?.forEach { appWidgetId ->
            val remoteViews = WidgetViewBuilder.buildMiddleViews(context)
            WidgetViewBuilder.refreshMiddleList(context!!)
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
