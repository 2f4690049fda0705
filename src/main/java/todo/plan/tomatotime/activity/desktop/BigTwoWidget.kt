package todo.plan.tomatotime.activity.desktop

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.Toast

import app.widget.BigTwoWidgetUpdater
import app.widget.WidgetRefresher
import app.widget.WidgetTodoLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.desktop.service.BigTwoListNotUrgentImportantService
import todo.plan.tomatotime.activity.desktop.service.BigTwoListNotUrgentNotImportantService
import todo.plan.tomatotime.activity.desktop.service.BigTwoListUrgentImportantService
import todo.plan.tomatotime.activity.desktop.service.BigTwoListUrgentNotImportantService
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase

/**
 * The four quadrant lists this provider reads and changes are static members of other classes, so
 * an edit made here is the same object any other holder of those lists sees within the process.
 */
class BigTwoWidget : AppWidgetProvider() {
    /**
     * A tap intent is expected to carry EXTRA_TYPE naming a quadrant, EXTRA_DATA holding the row
     * index, and an int extra under the plain key "type" where 1 opens the app and any other value
     * toggles completion.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive runs first so AppWidgetProvider can route its own broadcasts, such as
        // the update broadcast to onUpdate. The custom actions below are matched only afterward,
        // and any other action falls through with no further effect.
        super.onReceive(context, intent)
        // A null intent gives a null action, which matches no branch, so the broadcast is ignored.
        when (intent?.action) {
            ACTION_CHANGE_IMAGE -> {
                // A missing or unrecognised EXTRA_TYPE matches none of the four quadrant branches,
                // so the tap changes nothing.
                val type = intent.getStringExtra(EXTRA_TYPE)
                // Defaults to 0, so a tap intent without EXTRA_DATA targets the first row of the
                // quadrant.
                val item = intent.getIntExtra(EXTRA_DATA, 0)
                // Read under the key "type", which is separate from EXTRA_TYPE. The value 1 opens
                // the app; any other value, including the default 0 when the extra is missing,
                // toggles the row's finished flag.
                val viewType = intent.getIntExtra("type", 0)
                // The widget settings are read once per tap and captured by the coroutines below,
                // so the refresh after a save uses the showPlanDate value from the moment of the
                // tap, not from when the write finishes.
                val bigTwoWidgetBean = TomatoPreferences.getBigTwoWidgetBean()
                when (type) {
                    // Urgent and important quadrant: its cache is
                    // BigTwoListUrgentImportantService.urgentImportantTodos, and it is refilled
                    // from the Type1 loaders.
                    TYPE_URGENT_IMPORTANT -> {
                        // The cached row is used directly only when the index is in range. For
                        // example, with 3 cached rows, item 2 passes, while item 3 (or any item
                        // when the cache is empty) goes to the refill branch below.
                        if (BigTwoListUrgentImportantService.urgentImportantTodos.isNotEmpty() && BigTwoListUrgentImportantService.urgentImportantTodos.size > item) {
                            // Opening the app passes only the row index and a widget_type string
                            // naming the list. Nothing is toggled or saved on this path.
                            if (viewType == 1) { // 进入应用主界面预定事项
                                context?.let {
                                    val intent1 = Intent(it, MainActivity::class.java)
                                    // The flags start MainActivity in a new task and clear any
                                    // existing task for it, so the user lands on a fresh main
                                    // screen with the home screen behind it. Adding the flags with
                                    // + gives the same value as or-ing them, because each flag is
                                    // a distinct single bit.
                                    intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_TASK_ON_HOME
                                    intent1.putExtra("item", item)
                                    intent1.putExtra("widget_type", "BigListUrgentImportantService")
                                    it.startActivity(intent1)
                                    // Ends onReceive right after starting the activity, so no
                                    // toggle or save follows this tap.
                                    return
                                }
                            } else if (BigTwoListUrgentImportantService.urgentImportantTodos.size > item) { //完成修改
                                // Flips finished in place on the shared cached object, so the
                                // cached list holds the new state before the database write has
                                // even started.
                                BigTwoListUrgentImportantService.urgentImportantTodos[item].finished =
                                    !BigTwoListUrgentImportantService.urgentImportantTodos[item].finished
                                // timeFinish holds epoch seconds while the row is finished and
                                // goes back to 0 when it is reopened. For example, 5,500 ms gives
                                // 5, because integer division drops the remainder.
                                BigTwoListUrgentImportantService.urgentImportantTodos[item].timeFinish =
                                    if (BigTwoListUrgentImportantService.urgentImportantTodos[item].finished) System.currentTimeMillis() / 1000 else 0
                                // timeUpdate is stamped in the same seconds scale on every toggle,
                                // whether the row is being finished or reopened.
                                BigTwoListUrgentImportantService.urgentImportantTodos[item].timeUpdate = System.currentTimeMillis() / 1000
                                // Passes the same object that was just changed, so the database
                                // receives the toggled finished, timeFinish and timeUpdate values.
                                val todoBean = BigTwoListUrgentImportantService.urgentImportantTodos[item]
                                // The coroutine runs in GlobalScope on the IO dispatcher.
                                // onReceive therefore returns before the write completes, and the
                                // work is not cancelled when the receiver finishes.
                                GlobalScope.launch(Dispatchers.IO) {
                                    // The row was taken before the launch, so a list changed
                                    // meanwhile cannot make a different row be written.
                                    TodolistDatabase.updateTodoBean(todoBean)
                                    // Listener notification and the widget refresh run on the main
                                    // thread, and only after updateTodoBean has returned, so they
                                    // follow the saved state.
                                    withContext(Dispatchers.Main) {
                                        ListenerHub.notifyUpdate()
                                        context?.let {
                                            // The !! requires saved widget settings to exist. The
                                            // showPlanDate from tap time is passed to the refresh
                                            // together with the context.
                                            WidgetRefresher.updateStatus(bigTwoWidgetBean!!.showPlanDate, it)
                                        }
                                    }
                                }
                            }
                        } else {
                            // When the cached list is empty or shorter than item, it is cleared
                            // and refilled from the loader before use, so no stale entries remain
                            // ahead of the new ones.
                            BigTwoListUrgentImportantService.urgentImportantTodos.clear()
                            // showPlanDate equal to 1 loads today's to-dos; any other value,
                            // including 0, loads the to-dos without a plan date. The !! throws if
                            // no widget settings are stored.
                            if (bigTwoWidgetBean!!.showPlanDate == 1) { //当日数据
                                val todayTodos = WidgetTodoLoader.getTodayTodosType1()
                                // With isShowFinished false, only unfinished rows are cached, so
                                // item then counts positions among unfinished rows only. With it
                                // true, the loader's full list is kept in loader order.
                                if (!bigTwoWidgetBean.isShowFinished) {
                                    BigTwoListUrgentImportantService.urgentImportantTodos.addAll(todayTodos.filter { !it.finished })
                                } else {
                                    BigTwoListUrgentImportantService.urgentImportantTodos.addAll(todayTodos)
                                }
                            } else { //未规划数据
                                val datelessTodos = WidgetTodoLoader.getDatelessTodosType1()
                                if (!bigTwoWidgetBean.isShowFinished) {
                                    BigTwoListUrgentImportantService.urgentImportantTodos.addAll(datelessTodos.filter { !it.finished })
                                } else {
                                    BigTwoListUrgentImportantService.urgentImportantTodos.addAll(datelessTodos)
                                }
                            }

                            // After a refill, viewType 1 still opens the app with the same index
                            // and then returns, whether or not context was null, so the freshly
                            // loaded row is never toggled on this path.
                            if (viewType == 1) {
                                context?.let {
                                    val intent1 = Intent(it, MainActivity::class.java)
                                    intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_TASK_ON_HOME
                                    intent1.putExtra("item", item)
                                    intent1.putExtra("widget_type", "BigListUrgentImportantService")
                                    it.startActivity(intent1)
                                }
                                return
                            }

                            // The index is checked again because the refilled list can still be
                            // too short. For example, if the loader yields 2 rows and item is 2,
                            // nothing is toggled or saved and the tap has no visible effect.
                            if (BigTwoListUrgentImportantService.urgentImportantTodos.size > item) {
                                BigTwoListUrgentImportantService.urgentImportantTodos[item].finished = !BigTwoListUrgentImportantService.urgentImportantTodos[item].finished
                                BigTwoListUrgentImportantService.urgentImportantTodos[item].timeFinish =
                                    if (BigTwoListUrgentImportantService.urgentImportantTodos[item].finished) System.currentTimeMillis() / 1000 else 0
                                BigTwoListUrgentImportantService.urgentImportantTodos[item].timeUpdate = System.currentTimeMillis() / 1000
                                val todoBean = BigTwoListUrgentImportantService.urgentImportantTodos[item]
                                // This is the same save-then-notify sequence as the in-range path,
                                // applied to the row taken from the freshly loaded list.
                                GlobalScope.launch(Dispatchers.IO) {
                                    TodolistDatabase.updateTodoBean(todoBean)
                                    withContext(Dispatchers.Main) {
                                        ListenerHub.notifyUpdate()
                                        context?.let {
                                            WidgetRefresher.updateStatus(bigTwoWidgetBean!!.showPlanDate, it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Urgent but not important quadrant: its cache is
                    // BigTwoListUrgentNotImportantService.urgentNotImportantTodos, refilled from
                    // the Type0 loaders. The flow mirrors the urgent-and-important branch step for
                    // step.
                    TYPE_URGENT_NOT_IMPORTANT -> {
                        // Same range rule: the cached row is used only when item is below the
                        // cache size, so an empty cache always takes the refill branch.
                        if (BigTwoListUrgentNotImportantService.urgentNotImportantTodos.isNotEmpty() && BigTwoListUrgentNotImportantService.urgentNotImportantTodos.size > item) {
                            if (viewType == 1) { // 进入应用主界面预定事项
                                context?.let {
                                    val intent1 = Intent(it, MainActivity::class.java)
                                    intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_TASK_ON_HOME
                                    intent1.putExtra("item", item)
                                    // The widget_type value is the only extra that tells
                                    // MainActivity which quadrant list the index refers to, so it
                                    // must stay in step with the quadrant handled here.
                                    intent1.putExtra("widget_type", "BigListUrgentNotImportantService")
                                    it.startActivity(intent1)
                                    return
                                }
                            } else if (BigTwoListUrgentNotImportantService.urgentNotImportantTodos.size > item) { //完成修改
                                // Toggling here changes the object inside the shared list, so the
                                // change is visible before the save below completes.
                                BigTwoListUrgentNotImportantService.urgentNotImportantTodos[item].finished =
                                    !BigTwoListUrgentNotImportantService.urgentNotImportantTodos[item].finished
                                BigTwoListUrgentNotImportantService.urgentNotImportantTodos[item].timeFinish =
                                    if (BigTwoListUrgentNotImportantService.urgentNotImportantTodos[item].finished) System.currentTimeMillis() / 1000 else 0
                                BigTwoListUrgentNotImportantService.urgentNotImportantTodos[item].timeUpdate = System.currentTimeMillis() / 1000
                                val todoBean = BigTwoListUrgentNotImportantService.urgentNotImportantTodos[item]
                                // The save and the main-thread refresh follow the same order as in
                                // the other quadrants: write first, then notify, then refresh.
                                GlobalScope.launch(Dispatchers.IO) {
                                    TodolistDatabase.updateTodoBean(todoBean)
                                    withContext(Dispatchers.Main) {
                                        ListenerHub.notifyUpdate()
                                        context?.let {
                                            WidgetRefresher.updateStatus(bigTwoWidgetBean!!.showPlanDate, it)
                                        }
                                    }
                                }
                            }
                        } else {
                            // The refill is followed by the Type0 loaders, unlike the Type1
                            // loaders used for urgent and important, so swapping loaders between
                            // quadrants would show another quadrant's rows.
                            BigTwoListUrgentNotImportantService.urgentNotImportantTodos.clear()
                            if (bigTwoWidgetBean!!.showPlanDate == 1) { //当日数据
                                // Today's to-dos for this quadrant, used when showPlanDate is 1.
                                val todayTodos = WidgetTodoLoader.getTodayTodosType0()
                                if (!bigTwoWidgetBean.isShowFinished) {
                                    BigTwoListUrgentNotImportantService.urgentNotImportantTodos.addAll(todayTodos.filter { !it.finished })
                                } else {
                                    BigTwoListUrgentNotImportantService.urgentNotImportantTodos.addAll(todayTodos)
                                }
                            } else { //未规划数据
                                // To-dos without a plan date for this quadrant, used for any
                                // showPlanDate other than 1.
                                val datelessTodos = WidgetTodoLoader.getDatelessTodosType0()
                                if (!bigTwoWidgetBean.isShowFinished) {
                                    BigTwoListUrgentNotImportantService.urgentNotImportantTodos.addAll(datelessTodos.filter { !it.finished })
                                } else {
                                    BigTwoListUrgentNotImportantService.urgentNotImportantTodos.addAll(datelessTodos)
                                }
                            }

                            // As in the other quadrants, viewType 1 opens the app after the refill
                            // and returns without toggling.
                            if (viewType == 1) {
                                context?.let {
                                    val intent1 = Intent(it, MainActivity::class.java)
                                    intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_TASK_ON_HOME
                                    intent1.putExtra("item", item)
                                    intent1.putExtra("widget_type", "BigListUrgentNotImportantService")
                                    it.startActivity(intent1)
                                }
                                return
                            }

                            // Guards against a refill that yielded no more than item rows. Only an
                            // index below the new size is toggled and saved.
                            if (BigTwoListUrgentNotImportantService.urgentNotImportantTodos.size > item) {
                                BigTwoListUrgentNotImportantService.urgentNotImportantTodos[item].finished = !BigTwoListUrgentNotImportantService.urgentNotImportantTodos[item].finished
                                BigTwoListUrgentNotImportantService.urgentNotImportantTodos[item].timeFinish =
                                    if (BigTwoListUrgentNotImportantService.urgentNotImportantTodos[item].finished) System.currentTimeMillis() / 1000 else 0
                                BigTwoListUrgentNotImportantService.urgentNotImportantTodos[item].timeUpdate = System.currentTimeMillis() / 1000
                                val todoBean = BigTwoListUrgentNotImportantService.urgentNotImportantTodos[item]
                                GlobalScope.launch(Dispatchers.IO) {
                                    TodolistDatabase.updateTodoBean(todoBean)
                                    withContext(Dispatchers.Main) {
                                        ListenerHub.notifyUpdate()
                                        context?.let {
                                            WidgetRefresher.updateStatus(bigTwoWidgetBean!!.showPlanDate, it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Not urgent but important quadrant: its cache is
                    // BigTwoListNotUrgentImportantService.items, refilled from the Type3 loaders.
                    TYPE_NOT_URGENT_IMPORTANT -> {
                        if (BigTwoListNotUrgentImportantService.items.isNotEmpty() && BigTwoListNotUrgentImportantService.items.size > item) {
                            if (viewType == 1) { // 进入应用主界面预定事项
                                context?.let {
                                    val intent1 = Intent(it, MainActivity::class.java)
                                    intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_TASK_ON_HOME
                                    intent1.putExtra("item", item)
                                    // This quadrant's widget_type string, passed with the index to
                                    // MainActivity.
                                    intent1.putExtra("widget_type", "BigListNotUrgentImportantService")
                                    it.startActivity(intent1)
                                    return
                                }
                            } else if (BigTwoListNotUrgentImportantService.items.size > item) { //完成修改
                                // Flips the finished flag of the cached row in place, then stamps
                                // timeFinish and timeUpdate in epoch seconds as in the other
                                // quadrants.
                                BigTwoListNotUrgentImportantService.items[item].finished =
                                    !BigTwoListNotUrgentImportantService.items[item].finished
                                BigTwoListNotUrgentImportantService.items[item].timeFinish =
                                    if (BigTwoListNotUrgentImportantService.items[item].finished) System.currentTimeMillis() / 1000 else 0
                                BigTwoListNotUrgentImportantService.items[item].timeUpdate = System.currentTimeMillis() / 1000
                                val todoBean = BigTwoListNotUrgentImportantService.items[item]
                                GlobalScope.launch(Dispatchers.IO) {
                                    TodolistDatabase.updateTodoBean(todoBean)
                                    withContext(Dispatchers.Main) {
                                        ListenerHub.notifyUpdate()
                                        // The refresh runs only when both context and type are
                                        // non-null. Smart casts then let context be passed
                                        // directly instead of through let.
                                        if (context != null && type != null) {
                                            WidgetRefresher.updateStatus(bigTwoWidgetBean!!.showPlanDate, context)
                                        }

                                    }
                                }
                            }
                        } else {
                            // The refill for this quadrant uses the Type3 loaders, with the same
                            // isShowFinished filtering as the other quadrants.
                            BigTwoListNotUrgentImportantService.items.clear()
                            if (bigTwoWidgetBean!!.showPlanDate == 1) { //当日数据
                                // Today's to-dos for this quadrant, used when showPlanDate is 1.
                                val todayTodos = WidgetTodoLoader.getTodayTodosType3()
                                if (!bigTwoWidgetBean.isShowFinished) {
                                    BigTwoListNotUrgentImportantService.items.addAll(todayTodos.filter { !it.finished })
                                } else {
                                    BigTwoListNotUrgentImportantService.items.addAll(todayTodos)
                                }
                            } else { //未规划数据
                                // To-dos without a plan date for this quadrant, used for any other
                                // showPlanDate.
                                val datelessTodos = WidgetTodoLoader.getDatelessTodosType3()
                                if (!bigTwoWidgetBean.isShowFinished) {
                                    BigTwoListNotUrgentImportantService.items.addAll(datelessTodos.filter { !it.finished })
                                } else {
                                    BigTwoListNotUrgentImportantService.items.addAll(datelessTodos)
                                }
                            }

                            if (viewType == 1) {
                                context?.let {
                                    val intent1 = Intent(it, MainActivity::class.java)
                                    intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_TASK_ON_HOME
                                    intent1.putExtra("item", item)
                                    intent1.putExtra("widget_type", "BigListNotUrgentImportantService")
                                    it.startActivity(intent1)
                                }
                                return
                            }

                            // Toggles only if the refilled list now reaches the tapped index;
                            // otherwise the tap ends with the cache reloaded but nothing saved.
                            if (BigTwoListNotUrgentImportantService.items.size > item) {
                                BigTwoListNotUrgentImportantService.items[item].finished = !BigTwoListNotUrgentImportantService.items[item].finished
                                BigTwoListNotUrgentImportantService.items[item].timeFinish =
                                    if (BigTwoListNotUrgentImportantService.items[item].finished) System.currentTimeMillis() / 1000 else 0
                                BigTwoListNotUrgentImportantService.items[item].timeUpdate = System.currentTimeMillis() / 1000
                                val todoBean = BigTwoListNotUrgentImportantService.items[item]
                                GlobalScope.launch(Dispatchers.IO) {
                                    TodolistDatabase.updateTodoBean(todoBean)
                                    withContext(Dispatchers.Main) {
                                        ListenerHub.notifyUpdate()
                                        // Same non-null check as the in-range path before the
                                        // widget refresh.
                                        if (context != null && type != null) {
                                            WidgetRefresher.updateStatus(bigTwoWidgetBean!!.showPlanDate, context)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Not urgent and not important quadrant: its cache is
                    // BigTwoListNotUrgentNotImportantService.items, refilled from the Type2
                    // loaders.
                    TYPE_NOT_URGENT_NOT_IMPORTANT -> {
                        if (BigTwoListNotUrgentNotImportantService.items.isNotEmpty() && BigTwoListNotUrgentNotImportantService.items.size > item) {
                            if (viewType == 1) { // 进入应用主界面预定事项
                                context?.let {
                                    val intent1 = Intent(it, MainActivity::class.java)
                                    intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_TASK_ON_HOME
                                    intent1.putExtra("item", item)
                                    // This quadrant's widget_type string, passed with the index to
                                    // MainActivity.
                                    intent1.putExtra("widget_type", "BigListNotUrgentNotImportantService")
                                    it.startActivity(intent1)
                                    return
                                }
                            } else if (BigTwoListNotUrgentNotImportantService.items.size > item) { //完成修改
                                // Flips the cached row's finished flag in place; the timestamps
                                // below follow the same seconds-based rule as the other quadrants.
                                BigTwoListNotUrgentNotImportantService.items[item].finished =
                                    !BigTwoListNotUrgentNotImportantService.items[item].finished
                                BigTwoListNotUrgentNotImportantService.items[item].timeFinish =
                                    if (BigTwoListNotUrgentNotImportantService.items[item].finished) System.currentTimeMillis() / 1000 else 0
                                BigTwoListNotUrgentNotImportantService.items[item].timeUpdate = System.currentTimeMillis() / 1000
                                val todoBean = BigTwoListNotUrgentNotImportantService.items[item]
                                GlobalScope.launch(Dispatchers.IO) {
                                    TodolistDatabase.updateTodoBean(todoBean)
                                    withContext(Dispatchers.Main) {
                                        ListenerHub.notifyUpdate()
                                        context?.let {
                                            WidgetRefresher.updateStatus(bigTwoWidgetBean!!.showPlanDate, it)
                                        }
                                    }
                                }
                            }
                        } else {
                            // The refill uses the Type2 loaders for this quadrant.
                            BigTwoListNotUrgentNotImportantService.items.clear()
                            if (bigTwoWidgetBean!!.showPlanDate == 1) { //当日数据
                                // Today's to-dos for this quadrant, used when showPlanDate is 1.
                                val todayTodos = WidgetTodoLoader.getTodayTodosType2()
                                if (!bigTwoWidgetBean.isShowFinished) {
                                    BigTwoListNotUrgentNotImportantService.items.addAll(todayTodos.filter { !it.finished })
                                } else {
                                    BigTwoListNotUrgentNotImportantService.items.addAll(todayTodos)
                                }
                            } else { //未规划数据
                                // To-dos without a plan date for this quadrant, used for any other
                                // showPlanDate.
                                val datelessTodos = WidgetTodoLoader.getDatelessTodosType2()
                                if (!bigTwoWidgetBean.isShowFinished) {
                                    BigTwoListNotUrgentNotImportantService.items.addAll(datelessTodos.filter { !it.finished })
                                } else {
                                    BigTwoListNotUrgentNotImportantService.items.addAll(datelessTodos)
                                }
                            }

                            // viewType 1 opens the app with the index into the refilled list and
                            // returns before any toggle.
                            if (viewType == 1) {
                                context?.let {
                                    val intent1 = Intent(it, MainActivity::class.java)
                                    intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_TASK_ON_HOME
                                    intent1.putExtra("item", item)
                                    intent1.putExtra("widget_type", "BigListNotUrgentNotImportantService")
                                    it.startActivity(intent1)
                                }
                                return
                            }

                            // Toggles and saves only when the refilled list is long enough for
                            // item.
                            if (BigTwoListNotUrgentNotImportantService.items.size > item) {
                                BigTwoListNotUrgentNotImportantService.items[item].finished = !BigTwoListNotUrgentNotImportantService.items[item].finished
                                BigTwoListNotUrgentNotImportantService.items[item].timeFinish =
                                    if (BigTwoListNotUrgentNotImportantService.items[item].finished) System.currentTimeMillis() / 1000 else 0
                                BigTwoListNotUrgentNotImportantService.items[item].timeUpdate = System.currentTimeMillis() / 1000
                                val todoBean = BigTwoListNotUrgentNotImportantService.items[item]
                                GlobalScope.launch(Dispatchers.IO) {
                                    TodolistDatabase.updateTodoBean(todoBean)
                                    withContext(Dispatchers.Main) {
                                        ListenerHub.notifyUpdate()
                                        context?.let {
                                            WidgetRefresher.updateStatus(bigTwoWidgetBean!!.showPlanDate, it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The setup and add actions only show a short toast with fixed text. They read no
            // extras and change no data or views.
            ACTION_CHANGE_SETUP ->
                Toast.makeText(context, "设置数据", Toast.LENGTH_SHORT).show()
            ACTION_CHANGE_ADD ->
                Toast.makeText(context, "点击添加", Toast.LENGTH_SHORT).show()
            // Refresh rebuilds every placed instance of this widget by calling onUpdate directly
            // with all ids the manager reports for BigTwoWidget.
            ACTION_CHANGE_REFRESH -> {
                context?.let {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    val thisWidget = ComponentName(context, BigTwoWidget::class.java)
                    // When no instance of the widget is placed, this is an empty array and
                    // onUpdate does nothing.
                    val allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
                    onUpdate(it, appWidgetManager, allWidgetIds)
                    // The toast is shown unless the sender sets is_toast to a non-zero value. A
                    // missing extra reads as 0, so by default the toast appears.
                    if (intent?.getIntExtra("is_toast", 0) == 0) {
                        Toast.makeText(context, "刷新数据", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * For each widget id, builds fresh views, refreshes all four quadrant lists and then pushes
     * the views. A null id array means nothing is updated.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        appWidgetIds?.forEach { appWidgetId ->
            val remoteViews = BigTwoWidgetUpdater.buildViews(context)

            // context!! throws on a null context at the first id; after that, the smart cast lets
            // the later calls use context as non-null.
            BigTwoWidgetUpdater.refreshList(context!!, TYPE_URGENT_NOT_IMPORTANT)
            BigTwoWidgetUpdater.refreshList(context, TYPE_NOT_URGENT_NOT_IMPORTANT)

            BigTwoWidgetUpdater.refreshList(context, TYPE_URGENT_IMPORTANT)
            BigTwoWidgetUpdater.refreshList(context, TYPE_NOT_URGENT_IMPORTANT)

            // The views are pushed only after all four refreshList calls have run. A null
            // appWidgetManager skips the push for every id.
            appWidgetManager?.updateAppWidget(appWidgetId, remoteViews)
        }
    }

    /**
     * Constants shared by the intents aimed at this provider and by the handlers in onReceive and
     * onUpdate.
     */
    companion object {
        /**
         * The four TYPE values are the possible EXTRA_TYPE payloads, one per quadrant, and the
         * same strings are passed to refreshList in onUpdate.
         */
        const val TYPE_URGENT_NOT_IMPORTANT = "INITENT_TYPE_URGENT_NOT_IMPORTANT"
        const val TYPE_URGENT_IMPORTANT = "INITENT_TYPE_URGENT_IMPORTANT"
        const val TYPE_NOT_URGENT_NOT_IMPORTANT = "INITENT_TYPE_NOT_URGENT_NOT_IMPORTANT"
        const val TYPE_NOT_URGENT_IMPORTANT = "INITENT_TYPE_NOT_URGENT_IMPORTANT"

        /**
         * Extra keys for the quadrant type and the tapped row index. The open-or-toggle flag uses
         * the separate literal key "type".
         */
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_DATA = "extra_data"

        /**
         * Intent actions matched in onReceive. Only CHANGE_IMAGE and CHANGE_REFRESH change data or
         * views.
         */
        const val ACTION_CHANGE_IMAGE = "BigTwoWidget.CHANGE_IMAGE"
        const val ACTION_CHANGE_ADD = "BigTwoWidget.CHANGE_ADD"
        const val ACTION_CHANGE_REFRESH = "BigTwoWidget.CHANGE_REFRESH"
        const val ACTION_CHANGE_SETUP = "BigTwoWidget.CHANGE_SETUP"
    }
}
