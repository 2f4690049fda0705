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

import java.util.Arrays

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.desktop.service.ListViewService
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase

/**
 * 实现短的Widget
 */
class SmallWidget : AppWidgetProvider() {

    override fun onDisabled(context: Context?) {
        Log.i("SmallWidget", "onDisabled")
    }

    override fun onEnabled(context: Context?) {
        Log.i("SmallWidget", "onEnabled")
    }

    /**
     * Calling super first lets AppWidgetProvider route the standard widget broadcasts to onUpdate,
     * onEnabled and onDisabled before the custom actions are matched below.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        Log.i("SmallWidget", "【onReceive，其他所有回调方法都是由它调用的】" + intent?.action)

        when (intent?.action) {
            ACTION_CHANGE_IMAGE -> {
                // A type of 1 opens the app. Any other value, including the default 0 when the
                // extra is absent, toggles the tapped item.
                val type = intent.getIntExtra("type", 0)
                Log.e("ListViewServicesize=", ListViewService.todoList.size.toString())
                // The rows are loaded into a local list on the IO thread and swapped into the
                // shared list in one step on the main thread.
                // Reload the widget list in the background, then handle the tapped item on the main thread
                GlobalScope.launch(Dispatchers.IO) {
                    val loaded = if (TomatoPreferences.getSmallWidgetBean()!!.showPlanDate == 1) {
                        val todos = WidgetTodoLoader.getTodayTodos()
                        if (!TomatoPreferences.getSmallWidgetBean()!!.isShowFinished) {
                            todos.filter { !it.finished }
                        } else
                            todos
                    } else {
                        val todos = WidgetTodoLoader.getDatelessTodos()
                        if (!TomatoPreferences.getSmallWidgetBean()!!.isShowFinished) {
                            todos.filter { !it.finished }
                        } else
                            todos
                    }
                    withContext(Dispatchers.Main) {
                        synchronized(ListViewService.todoList) {
                            ListViewService.todoList.clear()
                            ListViewService.todoList.addAll(loaded)
                        }
                        // A missing extra defaults to row 0, and -1 skips the toggle. The size
                        // check guards the index: with three rows, a pos of 3 does nothing.
                        val pos = intent.getIntExtra(ListViewService.extraDataKey, 0)
                        if (type == 1) {
                            if (context != null) {
                                val openapp = Intent(context, MainActivity::class.java)
                                openapp.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                        Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                                openapp.putExtra("item", pos)
                                openapp.putExtra("widget_type", "ListViewService")
                                context.startActivity(openapp)
                            }
                        } else if (pos != -1 && ListViewService.todoList.size > pos) {
                            val bean = ListViewService.todoList[pos]
                            bean.finished = !bean.finished
                            // Both times are stored in whole seconds, and an unfinished item has
                            // its finish time reset to 0. For example, 5,000,500 ms becomes 5000.
                            bean.timeFinish = if (bean.finished) System.currentTimeMillis() / 1000 else 0
                            bean.timeUpdate = System.currentTimeMillis() / 1000
                            // The database write runs on IO. Only after it returns does control
                            // switch back to Main to notify listeners and refresh the widget with
                            // the current showPlanDate.
                            withContext(Dispatchers.IO) {
                                TodolistDatabase.updateTodoBean(bean)
                                withContext(Dispatchers.Main) {
                                    ListenerHub.notifyUpdate()
                                    if (context != null) {
                                        WidgetRefresher.updateStatus(TomatoPreferences.getSmallWidgetBean()!!.showPlanDate, context)
                                        Log.e("ListViewServicesize=12", pos.toString())
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ACTION_CHANGE_ADD -> {
                Toast.makeText(context, "添加事件添加界面摁那了就添加，随便添加一个把", Toast.LENGTH_LONG).show()
            }
            ACTION_CHANGE_REFRESH -> {
                // AppWidgetManager needs a context, so a null context ends the refresh before any
                // work.
                if (context == null) {
                    return
                }
                val manager = AppWidgetManager.getInstance(context)
                // Every placed instance of this provider is looked up, so all of them are redrawn,
                // not just the one that was tapped.
                this.onUpdate(context, manager,
                        manager.getAppWidgetIds(ComponentName(context, SmallWidget::class.java)))
                // The toast shows when is_toast is absent or 0; any other value suppresses it.
                if (intent.getIntExtra("is_toast", 0) == 0) {
                    Toast.makeText(context, "刷新数据", Toast.LENGTH_SHORT).show()
                }
            }
            ACTION_CHANGE_SETUP -> {
                Toast.makeText(context, "设置随便进摁界面先把", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onUpdate(context: Context?, manager: AppWidgetManager?, ids: IntArray?) {
        Log.i("zmk", "【onUpdate，当插件内容更新函数时调用，最重要的方法】" + Arrays.toString(ids))
        // Null ids update nothing. For each id, the views are built and the shared list refresh is
        // run again.
        ids?.forEach { appWidgetId ->
            val views = WidgetViewBuilder.buildSmallViews(context)
            // Throws if context is null, even though the views above were built from the nullable
            // context.
            WidgetViewBuilder.refreshSmallList(context!!)
            // Without a manager the list refresh still happens, but no views are pushed to the
            // widget.
            if (manager != null) {
                manager!!.updateAppWidget(appWidgetId, views)
            }
        }
    }

    /**
     * onReceive matches incoming actions against these exact strings. An intent carrying any other
     * action falls through every branch and only gets the super handling.
     */
    companion object {
        const val ACTION_CHANGE_IMAGE = "todo.plan.tomatotime.activity.desktop.CHANGE_IMAGE"
        const val ACTION_CHANGE_ADD = "todo.plan.tomatotime.activity.desktop.CHANGE_ADD"
        const val ACTION_CHANGE_REFRESH = "todo.plan.tomatotime.activity.desktop.CHANGE_REFRESH"
        const val ACTION_CHANGE_SETUP = "todo.plan.tomatotime.activity.desktop.CHANGE_SETUP"
    }


}
