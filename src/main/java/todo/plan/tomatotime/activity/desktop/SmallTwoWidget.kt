package todo.plan.tomatotime.activity.desktop

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import app.widget.SmallTwoWidgetUpdater
import app.widget.WidgetRefresher
import app.widget.WidgetTodoLoader
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.desktop.service.SmallTwoService
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean

class SmallTwoWidget : AppWidgetProvider() {
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onEnabled(context: Context?) {}
    override fun onDisabled(context: Context?) {}

    override fun onReceive(context: Context?, intent: Intent?) {
        // Calling super first lets the framework still route the standard widget broadcasts to
        // onUpdate and onDeleted, while the when below handles only this widget's own actions.
        super.onReceive(context, intent)
        Log.i(
            "SmallTwoWidget",
            "【onReceive，其他所有回调方法都是由它调用的】" + intent?.action
        )
        // Any other action gets no extra handling beyond what super already did.
        when (intent?.action ) {
            ACTION_SETUP -> Toast.makeText(context, "设置随便进搁界面先把", Toast.LENGTH_LONG).show()

            ACTION_CHANGE_ADD -> Toast.makeText(context, "添加事件添加界面搁那了就添加，随便添加一个把", Toast.LENGTH_LONG).show()

            ACTION_CHANGE_IMAGE -> {
                // A type of 1 opens MainActivity at the item. Any other value, including a missing
                // extra (default 0), toggles the item's finished state.
                val typePlay = intent?.getIntExtra("type", 0)

                if (SmallTwoService.todoList.size == 0) {
                    // The list is not loaded yet: load today's todos before handling the click
                    GlobalScope.launch(Dispatchers.IO) {
                        val todos = WidgetTodoLoader.getTodayTodos()
                        val widget = TomatoPreferences.getSmallWidgetTwoBean()!!
                        if (!widget.isShowFinished) {
                            val filtered = todos.filter { !it.finished }
                            SmallTwoService.todoList.addAll(filtered)
                        } else {
                            SmallTwoService.todoList.addAll(todos)
                        }
                        // The switch to Main means the activity start and the edits to the shared
                        // list happen on the main thread, after loading has finished.
                        withContext(Dispatchers.Main) {
                            // A missing index extra defaults to 0, the first loaded item.
                            val item = intent!!.getIntExtra(SmallTwoService.EXTRA_DATA, 0)
                            if (typePlay == 1) {
                                if (context != null) {
                                    // NEW_TASK is needed to start an activity from a receiver
                                    // context. CLEAR_TASK starts MainActivity in a task emptied of
                                    // earlier activities.
                                    val intent = Intent(context, MainActivity::class.java).apply {
                                        flags =
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME or Intent.FLAG_ACTIVITY_NEW_TASK
                                        putExtra("item", item)
                                        putExtra("widget_type", "ListViewService")
                                    }
                                    context.startActivity(intent)
                                }
                            } else {
                                if (SmallTwoService.todoList.size > item) {
                                    val isFinish = !SmallTwoService.todoList[item].finished
                                    // The finish time is stored in epoch seconds, so 5,000 ms
                                    // becomes 5. Clearing the flag resets the finish time to 0,
                                    // while the update time is always set to now.
                                    val finishTime = if (isFinish) {
                                        System.currentTimeMillis() / 1000
                                    } else 0L
                                    val updateTime = System.currentTimeMillis() / 1000
                                    SmallTwoService.todoList[item].finished = isFinish
                                    SmallTwoService.todoList[item].timeFinish = finishTime
                                    SmallTwoService.todoList[item].timeUpdate = updateTime

                                    // The same object edited above is captured, so the IO write
                                    // saves exactly these changes.
                                    val todoBean = SmallTwoService.todoList[item]
                                    // The database write runs off the main thread. Listeners are
                                    // notified and the widget status refreshed only after the
                                    // write completes.
                                    GlobalScope.launch(Dispatchers.IO) {
                                        TodolistDatabase.updateTodoBean(todoBean)
                                        withContext(Dispatchers.Main) {
                                            ListenerHub.notifyUpdate()
                                            context?.let { WidgetRefresher.updateStatus(TomatoPreferences.getSmallWidgetTwoBean()!!.showPlanDate ,it) }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // When the list is already loaded, the click is handled at once on the
                    // receiving thread with no reload.
                    val item = intent?.getIntExtra(SmallTwoService.EXTRA_DATA, 0)
                    // Here the bounds check covers both opening and toggling, so a stale index
                    // does nothing at all.
                    if (SmallTwoService.todoList.size> item!!) {
                        if (typePlay == 1) {
                            if (context != null) {
                                val intent = Intent(context, MainActivity::class.java).apply {
                                    flags =
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME or Intent.FLAG_ACTIVITY_NEW_TASK
                                    putExtra("item", item)
                                    putExtra("widget_type", "SmallTwoService")
                                }
                                context.startActivity(intent)
                            }
                        } else if (SmallTwoService.todoList.size > item) {
                            val isFinish = !SmallTwoService.todoList[item].finished
                            val finishTime = if (isFinish){
                                System.currentTimeMillis() / 1000
                            }else 0L
                            val updateTime = System.currentTimeMillis() / 1000
                            SmallTwoService.todoList[item].finished = isFinish
                            SmallTwoService.todoList[item].timeFinish = finishTime
                            SmallTwoService.todoList[item].timeUpdate = updateTime

                            val todoBean = SmallTwoService.todoList[item]
                            GlobalScope.launch(Dispatchers.IO) {
                                TodolistDatabase.updateTodoBean(todoBean)
                                withContext(Dispatchers.Main){
                                    ListenerHub.notifyUpdate()
                                    context?.let { WidgetRefresher.updateStatus(TomatoPreferences.getSmallWidgetTwoBean()!!.showPlanDate ,it) }
                                }
                            }
                        }
                    }
                }
            }

            // Refresh finds every placed instance of this provider and runs onUpdate for all of
            // them.
            ACTION_REFRESH -> {
                if (context != null) {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    val widgetClass = SmallTwoWidget::class.java
                    appWidgetManager.getAppWidgetIds(
                        ComponentName(context, widgetClass)
                    ).also {
                        onUpdate(context, appWidgetManager, it)
                        // The toast is shown when is_toast is missing or 0. Any nonzero value
                        // keeps the refresh silent.
                        if (intent?.getIntExtra("is_toast", 0) == 0) {
                            Toast.makeText(context, "刷新数据", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

        }
    }

    override fun onUpdate(
        context: Context?,
        manager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        Log.i(
            "bqt",
            "【onUpdate，当插件内容更新函数时调用，最重要的方法】" + Arrays.toString(
                appWidgetIds
            )
        )

        // A null id array returns at once. An empty array simply runs the loop zero times.
        if (appWidgetIds == null) {
            return
        }
        for (appWidgetId in appWidgetIds) {
            // 更新界面
            val views = SmallTwoWidgetUpdater.createViews(context)
            // refreshData runs once per widget id, so with two placed widgets it runs twice per
            // update.
            SmallTwoWidgetUpdater.refreshData(context!!)
            manager?.updateAppWidget(appWidgetId, views)
        }

    }

    companion object {
        /**
         * These custom action strings are matched against intent.action in onReceive.
         */
        const val ACTION_CHANGE_IMAGE = "todo.plan.tomatotime.activity.desktop.CHANGE_IMAGE_TWO"
        const val ACTION_CHANGE_ADD = "todo.plan.tomatotime.activity.desktop.CHANGE_ADD_TWO"
        const val ACTION_SETUP = "todo.plan.tomatotime.activity.desktop.CHANGE_SETUP_TWO"
        const val ACTION_REFRESH = "todo.plan.tomatotime.activity.desktop.CHANGE_REFRESH_TWO"
    }


}
