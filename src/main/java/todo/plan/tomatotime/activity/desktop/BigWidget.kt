/*
 * Drives a home-screen to-do widget that shows four lists, each held in a static list on one of
 * four list service classes. The system delivers broadcasts to onReceive, which hands its own
 * widget actions to the base class. The refresh action rebuilds every instance through onUpdate. A
 * row click opens MainActivity with the row index and list name, or flips that row's finished
 * state. When it flips a row, the code writes the row on an IO coroutine, then notifies
 * ListenerHub and calls WidgetRefresher on the main thread. If the clicked index does not fit the
 * cached list, the list is first cleared and reloaded from WidgetTodoLoader, using the stored
 * widget settings, before the index is used.
 */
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
import todo.plan.tomatotime.activity.desktop.service.BigListNotUrgentImportantService
import todo.plan.tomatotime.activity.desktop.service.BigListNotUrgentNotImportantService
import todo.plan.tomatotime.activity.desktop.service.BigListUrgentImportantService
import todo.plan.tomatotime.activity.desktop.service.BigListUrgentNotImportantService
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase

/**
 * The system creates a new instance of this provider for each broadcast, so it keeps no state of
 * its own between calls. All list data lives in the static lists of the four service classes,
 * which this receiver reads and changes by index.
 */
class BigWidget : AppWidgetProvider() {

    // 接收广播
    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class runs first so that standard widget broadcasts, such as an update request,
        // reach onUpdate. The custom action strings below are not among them, so they are handled
        // only by the when block.
        super.onReceive(context, intent)
        // With a null intent the safe call gives null, and toString logs the text "null" instead
        // of throwing.
        Log.e("BigList=", intent?.action.toString())
        Log.e(
            "BigList=",
            BigListUrgentNotImportantService.urgentNotImportantItems.size.toString()
        )
        // Actions are matched as exact strings against the companion constants. Any other action,
        // or a null intent, matches no branch, and the call ends after the base class has run.
        when (intent?.action) {
            // 刷新按钮
            ACTION_CHANGE_REFRESH -> {
                // Without a context the widget manager cannot be obtained, so a null context ends
                // the refresh quietly.
                context?: return
                val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
                val componentName = ComponentName(context, BigWidget::class.java)
                // Every placed instance of this provider is refreshed, because the ids are looked
                // up for the whole component rather than taken from the intent. The refresh runs
                // through the same onUpdate path the system uses.
                onUpdate(context, appWidgetManager,appWidgetManager.getAppWidgetIds(componentName))
                // When the "is_toast" extra is missing it counts as 0, so the toast shows unless
                // the sender sets a nonzero value to silence it.
                if (intent.getIntExtra("is_toast", 0) == 0) {
                    Toast.makeText(context, "刷新数据", Toast.LENGTH_SHORT).show()
                }
            }
            // 添加按钮
            ACTION_CHANGE_ADD -> {
                // Only a toast is shown, and no list or stored data is touched.
                Toast.makeText(context, "点击添加", Toast.LENGTH_SHORT).show()
            }

            // 设置按钮
            ACTION_CHANGE_SETUP -> {
                // As with the add action, this only shows a toast.
                Toast.makeText(context, "设置数据", Toast.LENGTH_SHORT).show()
            }

            // 复选框点击
            ACTION_CHANGE_IMAGE -> {
                // This string picks which of the four lists the click refers to. A null or
                // unmatched value falls through the inner when, so nothing happens.
                val type = intent?.getStringExtra(EXTRA_TYPE)
                // This is the row position inside the chosen list. When the extra is absent, or
                // the intent is null, it becomes 0.
                val extra = intent?.getIntExtra(EXTRA_DATA, 0)?:0
                // The int extra named "type" is separate from the EXTRA_TYPE string. A value of 1
                // opens the app at the row, and any other value, including a missing extra, flips
                // the row's finished state.
                val isAdd = intent?.getIntExtra("type", 0)?:0
                // The settings are read once per broadcast. The same bean object decides which
                // loader and filter a reload uses, and it is also used later for the refresh after
                // the database write.
                val bean = TomatoPreferences.getBigWidgetBean()
                when (type) {
                    INTENT_TYPE_URGENT_IMPORTANT_KEY -> {
                        // The cached list is used only when it is not empty and holds the index.
                        // For example, with 3 items, indices 0 to 2 use the cache, while index 3
                        // or an empty list goes to the reload branch.
                        if (BigListUrgentImportantService.items.size > 0 && BigListUrgentImportantService.items.size > extra) {

                            // A value of 1 leaves the cached row unchanged and hands the index to
                            // the app.
                            if(isAdd == 1){
                                context ?: return
                                val intentMain = Intent(context, MainActivity::class.java)
                                // NEW_TASK is needed because a receiver context is not an
                                // activity. CLEAR_TASK drops any existing task for the activity so
                                // that it starts fresh, and TASK_ON_HOME puts the new task above
                                // the home screen.
                                intentMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                                // Only the index and the list service's name as plain text are
                                // passed. The receiving activity must resolve the row against the
                                // same list, in the same order.
                                intentMain.putExtra("item", extra)
                                intentMain.putExtra("widget_type", "BigListUrgentImportantService")
                                context.startActivity(intentMain)
                            }else{
                                if (BigListUrgentImportantService.items.size > extra) {
                                    // Flipping the row follows one rule. When finished becomes
                                    // true, timeFinish is set to the current time in whole
                                    // seconds. When it becomes false, timeFinish is reset to 0.
                                    // timeUpdate is set to now in either case. For example, a
                                    // clock reading of 12,345,678 ms becomes 12,345 seconds after
                                    // the integer division.
                                    BigListUrgentImportantService.items[extra].finished = !BigListUrgentImportantService.items[extra].finished
                                    BigListUrgentImportantService.items[extra].timeFinish = if (BigListUrgentImportantService.items[extra].finished) System.currentTimeMillis() / 1000 else 0
                                    BigListUrgentImportantService.items[extra].timeUpdate = System.currentTimeMillis() / 1000
                                    val todoBean = BigListUrgentImportantService.items[extra]
                                    // The coroutine runs in GlobalScope, so it is not tied to this
                                    // receiver. onReceive returns before the write finishes, and
                                    // the change is already visible in memory at that point.
                                    GlobalScope.launch(Dispatchers.IO) {
                                        // The row was taken before the launch, so a list changed
                                        // meanwhile cannot make a different row be written.
                                        TodolistDatabase.updateTodoBean(todoBean)
                                        // Listeners are notified and the widget refresh is called
                                        // only after updateTodoBean returns, and both run on the
                                        // main thread.
                                        withContext(Dispatchers.Main){
                                            ListenerHub.notifyUpdate()
                                            context?.let {
                                                // The bean and context used here were captured when
                                                // the coroutine was launched, not read again after
                                                // the write.
                                                WidgetRefresher.updateStatus(bean!!.showPlanDate,it)
                                            }
                                        }
                                    }
                                }
                            }

                        }else{
                            // This branch is reached when the cache is empty or too short for the
                            // index. Clearing and reloading means the index is checked against a
                            // fresh load before any row is opened or changed.
                            BigListUrgentImportantService.items.clear()
                            // When showPlanDate is 1, the loader used is getTodayTodosType1. Any
                            // other value uses getDatelessTodosType1.
                            if(bean!!.showPlanDate == 1){
                                val urgentImportantItems = WidgetTodoLoader.getTodayTodosType1()
                                // When isShowFinished is false, finished rows are left out. The
                                // index then counts only unfinished rows, so for the same data it
                                // can point to a different row than it would with finished rows
                                // shown.
                                if(!bean.isShowFinished){
                                    // addAll appends to the list, which was emptied above before
                                    // the reload.
                                    BigListUrgentImportantService.items.addAll(urgentImportantItems.filter { !it.finished })
                                }else{
                                    BigListUrgentImportantService.items.addAll(urgentImportantItems)
                                }
                            }else{
                                val urgentImportantItems = WidgetTodoLoader.getDatelessTodosType1()
                                if(!bean.isShowFinished){
                                    BigListUrgentImportantService.items.addAll(urgentImportantItems.filter { !it.finished })
                                }else{
                                    BigListUrgentImportantService.items.addAll(urgentImportantItems)
                                }
                            }
                            // The open-or-flip choice is repeated after the reload. The app is
                            // opened with the given index even when the reloaded list is too short
                            // for it.
                            if(isAdd == 1){
                                context ?: return
                                val intentMain = Intent(context, MainActivity::class.java)
                                intentMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                                intentMain.putExtra("item", extra)
                                intentMain.putExtra("widget_type", "BigListUrgentImportantService")
                                context.startActivity(intentMain)
                            }else{
                                // If the reloaded list is still too short for the index, the flip
                                // and the database write are skipped without any message.
                                if (BigListUrgentImportantService.items.size > extra) {
                                    BigListUrgentImportantService.items[extra].finished = !BigListUrgentImportantService.items[extra].finished
                                    BigListUrgentImportantService.items[extra].timeFinish = if (BigListUrgentImportantService.items[extra].finished) System.currentTimeMillis() / 1000 else 0
                                    BigListUrgentImportantService.items[extra].timeUpdate = System.currentTimeMillis() / 1000

                                    val todoBean = BigListUrgentImportantService.items[extra]
                                    // The same write-then-notify sequence as in the cached branch,
                                    // with bean already known to be non-null because of the
                                    // earlier check in this branch.
                                    GlobalScope.launch(Dispatchers.IO) {
                                        TodolistDatabase.updateTodoBean(todoBean)
                                        withContext(Dispatchers.Main){
                                            ListenerHub.notifyUpdate()
                                            context?.let {
                                                WidgetRefresher.updateStatus(bean.showPlanDate,it)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The second list keeps its rows in a field named urgentNotImportantItems
                    // rather than items. Its launch intent names BigListUrgentNotImportantService.
                    INTENT_TYPE_URGENT_NOT_IMPORTANT_KEY -> {
                        if (BigListUrgentNotImportantService.urgentNotImportantItems.size > 0 &&
                            BigListUrgentNotImportantService.urgentNotImportantItems.size > extra
                        ) {
                            // A value of 1 opens the app with this index and the list name, and
                            // leaves the cached row unchanged.
                            if(isAdd == 1){
                                context ?: return
                                val intentMain = Intent(context, MainActivity::class.java)
                                intentMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                                intentMain.putExtra("item", extra)
                                intentMain.putExtra("widget_type", "BigListUrgentNotImportantService")
                                context.startActivity(intentMain)
                            }else {
                                if (BigListUrgentNotImportantService.urgentNotImportantItems.size > extra) {
                                    // The same flip rule as for the first list: finished is
                                    // inverted, timeFinish is set to now in seconds or reset to 0,
                                    // and timeUpdate is set to now.
                                    BigListUrgentNotImportantService.urgentNotImportantItems[extra].finished = !BigListUrgentNotImportantService.urgentNotImportantItems[extra].finished
                                    BigListUrgentNotImportantService.urgentNotImportantItems[extra].timeFinish = if (BigListUrgentNotImportantService.urgentNotImportantItems[extra].finished) System.currentTimeMillis() / 1000 else 0
                                    BigListUrgentNotImportantService.urgentNotImportantItems[extra].timeUpdate = System.currentTimeMillis() / 1000

                                    val todoBean = BigListUrgentNotImportantService.urgentNotImportantItems[extra]
                                    GlobalScope.launch(Dispatchers.IO) {
                                        TodolistDatabase.updateTodoBean(todoBean)
                                        withContext(Dispatchers.Main){
                                            ListenerHub.notifyUpdate()
                                            context?.let {
                                                // This logs the list size after the write, on the
                                                // main thread, just before the refresh.
                                                Log.e("BigList12=",BigListUrgentNotImportantService.urgentNotImportantItems.size.toString())
                                                WidgetRefresher.updateStatus(bean!!.showPlanDate,it)
                                            }
                                        }

                                    }
                                }
                            }
                        } else {
                            // The reload for this list uses the Type0 loaders. Like the first
                            // list, it clears the list before loading, chooses the loader by
                            // showPlanDate, and filters by isShowFinished.
                            BigListUrgentNotImportantService.urgentNotImportantItems.clear()
                            if(bean!!.showPlanDate == 1) {
                                val urgentNotImportantItems =
                                    WidgetTodoLoader.getTodayTodosType0()
                                if (!bean.isShowFinished) {
                                    BigListUrgentNotImportantService.urgentNotImportantItems.addAll(
                                        urgentNotImportantItems.filter { !it.finished })
                                } else {
                                    BigListUrgentNotImportantService.urgentNotImportantItems.addAll(
                                        urgentNotImportantItems)
                                }
                            }else{
                                val urgentNotImportantItems =
                                    WidgetTodoLoader.getDatelessTodosType0()
                                if (!bean.isShowFinished) {
                                    BigListUrgentNotImportantService.urgentNotImportantItems.addAll(
                                        urgentNotImportantItems.filter { !it.finished })
                                } else {
                                    BigListUrgentNotImportantService.urgentNotImportantItems.addAll(
                                        urgentNotImportantItems)
                                }
                            }
                            // After the reload, the list is opened or flipped in the same way as
                            // in the cached branch.
                            if(isAdd == 1){
                                context ?: return
                                val intentMain = Intent(context, MainActivity::class.java)
                                intentMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                                intentMain.putExtra("item", extra)
                                intentMain.putExtra("widget_type", "BigListUrgentNotImportantService")
                                context.startActivity(intentMain)
                            }else {
                                // The flip happens only if the reloaded list holds the index;
                                // otherwise nothing is written.
                                if (BigListUrgentNotImportantService.urgentNotImportantItems.size > extra) {
                                    BigListUrgentNotImportantService.urgentNotImportantItems[extra].finished = !BigListUrgentNotImportantService.urgentNotImportantItems[extra].finished
                                    BigListUrgentNotImportantService.urgentNotImportantItems[extra].timeFinish = if (BigListUrgentNotImportantService.urgentNotImportantItems[extra].finished) System.currentTimeMillis() / 1000 else 0
                                    BigListUrgentNotImportantService.urgentNotImportantItems[extra].timeUpdate = System.currentTimeMillis() / 1000

                                    val todoBean = BigListUrgentNotImportantService.urgentNotImportantItems[extra]
                                    GlobalScope.launch(Dispatchers.IO){
                                        TodolistDatabase.updateTodoBean(todoBean)
                                        withContext(Dispatchers.Main){
                                            ListenerHub.notifyUpdate()
                                            context?.let {
                                                WidgetRefresher.updateStatus(bean.showPlanDate,it)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The third list uses the Type3 loaders, and its launch intent names
                    // BigListNotUrgentImportantService.
                    INTENT_TYPE_NOT_URGENT_IMPORTANT_KEY -> {
                        if (BigListNotUrgentImportantService.items.size > 0 && BigListNotUrgentImportantService.items.size > extra) {
                            // A value of 1 opens the app with this index and the list name, and
                            // the cached row is left unchanged.
                            if(isAdd == 1){
                                context ?: return
                                val intentMain = Intent(context, MainActivity::class.java)
                                intentMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                                intentMain.putExtra("item", extra)
                                intentMain.putExtra("widget_type", "BigListNotUrgentImportantService")
                                context.startActivity(intentMain)
                            }else {
                                if (BigListNotUrgentImportantService.items.size > extra) {
                                    // The same flip rule as the other lists, applied to this
                                    // list's row at the given index.
                                    BigListNotUrgentImportantService.items[extra].finished = !BigListNotUrgentImportantService.items[extra].finished
                                    BigListNotUrgentImportantService.items[extra].timeFinish = if (BigListNotUrgentImportantService.items[extra].finished) System.currentTimeMillis() / 1000 else 0
                                    BigListNotUrgentImportantService.items[extra].timeUpdate = System.currentTimeMillis() / 1000

                                    val todoBean = BigListNotUrgentImportantService.items[extra]
                                    GlobalScope.launch(Dispatchers.IO) {
                                        TodolistDatabase.updateTodoBean(todoBean)
                                        withContext(Dispatchers.Main){
                                            ListenerHub.notifyUpdate()
                                            // Unlike the other lists, this refresh is guarded by
                                            // checking both the captured context and type for
                                            // null, rather than by a let on context.
                                            if(context != null && type != null){
                                                WidgetRefresher.updateStatus(bean!!.showPlanDate,context)
                                            }
                                        }
                                    }
                                }
                            }
                        }else{
                            // The cache is cleared and then filled again from the Type3 loader
                            // chosen by showPlanDate.
                            BigListNotUrgentImportantService.items.clear()
                            if(bean!!.showPlanDate == 1){
                                val notUrgentImportantItems = WidgetTodoLoader.getTodayTodosType3()
                                if (!bean.isShowFinished){
                                    BigListNotUrgentImportantService.items.addAll(notUrgentImportantItems.filter { !it.finished })
                                }else{
                                    BigListNotUrgentImportantService.items.addAll(notUrgentImportantItems)
                                }
                            }else{
                                val notUrgentImportantItems = WidgetTodoLoader.getDatelessTodosType3()
                                if (!bean.isShowFinished){
                                    BigListNotUrgentImportantService.items.addAll(notUrgentImportantItems.filter { !it.finished })
                                }else{
                                    BigListNotUrgentImportantService.items.addAll(notUrgentImportantItems)
                                }
                            }
                            // After the reload, the list is opened or flipped as in the cached
                            // branch.
                            if(isAdd == 1){
                                context ?: return
                                val intentMain = Intent(context, MainActivity::class.java)
                                intentMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                                intentMain.putExtra("item", extra)
                                intentMain.putExtra("widget_type", "BigListNotUrgentImportantService")
                                context.startActivity(intentMain)
                            }else {
                                // The flip is skipped when the reloaded list still does not hold
                                // the index.
                                if (BigListNotUrgentImportantService.items.size > extra) {
                                    BigListNotUrgentImportantService.items[extra].finished = !BigListNotUrgentImportantService.items[extra].finished
                                    BigListNotUrgentImportantService.items[extra].timeFinish = if (BigListNotUrgentImportantService.items[extra].finished) System.currentTimeMillis() / 1000 else 0
                                    BigListNotUrgentImportantService.items[extra].timeUpdate = System.currentTimeMillis() / 1000

                                    val todoBean = BigListNotUrgentImportantService.items[extra]
                                    GlobalScope.launch(Dispatchers.IO) {
                                        TodolistDatabase.updateTodoBean(todoBean)
                                        withContext(Dispatchers.Main){
                                            ListenerHub.notifyUpdate()
                                            if(context != null && type != null){
                                                WidgetRefresher.updateStatus(bean.showPlanDate,context)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The fourth list uses the Type2 loaders, and its launch intent names
                    // BigListNotUrgentNotImportantService.
                    INTENT_TYPE_NOT_URGENT_NOT_IMPORTANT_KEY -> {
                        if (BigListNotUrgentNotImportantService.items.size > 0 && BigListNotUrgentNotImportantService.items.size > extra) {
                            // A value of 1 opens the app with this index and the list name, and
                            // leaves the cached row unchanged.
                            if(isAdd == 1){
                                context ?: return
                                val intentMain = Intent(context, MainActivity::class.java)
                                intentMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                                intentMain.putExtra("item", extra)
                                intentMain.putExtra("widget_type", "BigListNotUrgentNotImportantService")
                                context.startActivity(intentMain)
                            }else {
                                if (BigListNotUrgentNotImportantService.items.size > extra) {
                                    // The same flip rule as the other three lists.
                                    BigListNotUrgentNotImportantService.items[extra].finished = !BigListNotUrgentNotImportantService.items[extra].finished
                                    BigListNotUrgentNotImportantService.items[extra].timeFinish = if (BigListNotUrgentNotImportantService.items[extra].finished) System.currentTimeMillis() / 1000 else 0
                                    BigListNotUrgentNotImportantService.items[extra].timeUpdate = System.currentTimeMillis() / 1000
                                    val todoBean = BigListNotUrgentNotImportantService.items[extra]
                                    GlobalScope.launch(Dispatchers.IO) {
                                        TodolistDatabase.updateTodoBean(todoBean)
                                        withContext(Dispatchers.Main){
                                            ListenerHub.notifyUpdate()
                                            context?.let {
                                                WidgetRefresher.updateStatus(bean!!.showPlanDate,it)
                                            }
                                        }
                                    }
                                }
                            }
                        }else{
                            // The reload for the fourth list clears the cache first, then adds the
                            // rows from the chosen Type2 loader.
                            BigListNotUrgentNotImportantService.items.clear()
                            if(bean!!.showPlanDate == 1) {
                                val notNotUrgentImportantItems =
                                    WidgetTodoLoader.getTodayTodosType2()
                                if (!bean.isShowFinished) {
                                    BigListNotUrgentNotImportantService.items.addAll(
                                        notNotUrgentImportantItems.filter { !it.finished })
                                } else {
                                    BigListNotUrgentNotImportantService.items.addAll(
                                        notNotUrgentImportantItems)
                                }
                            }else{
                                val notNotUrgentImportantItems =
                                    WidgetTodoLoader.getDatelessTodosType2()
                                if (!bean.isShowFinished) {
                                    BigListNotUrgentNotImportantService.items.addAll(
                                        notNotUrgentImportantItems.filter { !it.finished })
                                } else {
                                    BigListNotUrgentNotImportantService.items.addAll(
                                        notNotUrgentImportantItems)
                                }
                            }
                            // After the reload, the list is opened or flipped as in the cached
                            // branch.
                            if(isAdd == 1){
                                context ?: return
                                val intentMain = Intent(context, MainActivity::class.java)
                                intentMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                                intentMain.putExtra("item", extra)
                                intentMain.putExtra("widget_type", "BigListNotUrgentNotImportantService")
                                context.startActivity(intentMain)
                            }else {
                                // The flip and write happen only when the reloaded list holds the
                                // index.
                                if (BigListNotUrgentNotImportantService.items.size > extra) {
                                    BigListNotUrgentNotImportantService.items[extra].finished = !BigListNotUrgentNotImportantService.items[extra].finished
                                    BigListNotUrgentNotImportantService.items[extra].timeFinish = if (BigListNotUrgentNotImportantService.items[extra].finished) System.currentTimeMillis() / 1000 else 0
                                    BigListNotUrgentNotImportantService.items[extra].timeUpdate = System.currentTimeMillis() / 1000
                                    val todoBean = BigListNotUrgentNotImportantService.items[extra]
                                    GlobalScope.launch(Dispatchers.IO) {
                                        TodolistDatabase.updateTodoBean(todoBean)

                                        withContext(Dispatchers.Main){
                                            ListenerHub.notifyUpdate()
                                            context?.let {
                                                WidgetRefresher.updateStatus(bean.showPlanDate,it)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For each widget id, a fresh set of views is built, all four lists are refreshed, and the
     * views are pushed to that id. A null id array ends the call at once. A null manager still
     * builds and refreshes the views, but pushes nothing.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        appWidgetIds ?: return
        for (appWidgetId in appWidgetIds) {

            // A new view set is built for each id rather than shared between instances.
            val biglistWidget = WidgetViewBuilder.buildBigViews(context)

            // All four list types are refreshed once per widget id. For example, two placed
            // instances lead to eight refreshListByType calls.
            WidgetViewBuilder.refreshListByType(context!!,INTENT_TYPE_URGENT_NOT_IMPORTANT_KEY)
            WidgetViewBuilder.refreshListByType(context,INTENT_TYPE_NOT_URGENT_NOT_IMPORTANT_KEY)
            WidgetViewBuilder.refreshListByType(context,INTENT_TYPE_URGENT_IMPORTANT_KEY)
            WidgetViewBuilder.refreshListByType(context,INTENT_TYPE_NOT_URGENT_IMPORTANT_KEY)

            // Sending the views replaces what that instance shows.
            appWidgetManager?.updateAppWidget(appWidgetId, biglistWidget)
        }
    }

    companion object {
        /**
         * These strings are sent as EXTRA_TYPE values and compared by exact equality in onReceive.
         * A sender must use these constants, with their exact spelling, for a row click to reach
         * its list.
         */
        const val INTENT_TYPE_URGENT_NOT_IMPORTANT_KEY = "INITENT_TYPE_URGENT_NOT_IMPORTANT"
        const val INTENT_TYPE_URGENT_IMPORTANT_KEY = "INITENT_TYPE_URGENT_IMPORTANT"
        const val INTENT_TYPE_NOT_URGENT_NOT_IMPORTANT_KEY =
            "INITENT_TYPE_NOT_URGENT_NOT_IMPORTANT"
        const val INTENT_TYPE_NOT_URGENT_IMPORTANT_KEY = "INITENT_TYPE_NOT_URGENT_IMPORTANT"

        /**
         * These action strings are compared with intent.action. A button intent whose action
         * differs from them in any way is ignored by onReceive.
         */
        const val ACTION_CHANGE_REFRESH = "BigWidget.CHANGE_REFRESH"
        const val ACTION_CHANGE_ADD = "BigWidget.CHANGE_ADD"
        const val ACTION_CHANGE_SETUP = "BigWidget.CHANGE_SETUP"
        const val ACTION_CHANGE_IMAGE = "BigWidget.CHANGE_IMAGE"

        // 点击 Widget 内容时携带的列表类型
        const val EXTRA_TYPE = "extra_type"

        // Widget 内容点击携带的数据
        const val EXTRA_DATA = "extra_data"
    }
}
