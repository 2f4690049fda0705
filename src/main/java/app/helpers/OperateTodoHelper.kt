package app.helpers

import androidx.fragment.app.FragmentManager
import app.dialog.ConfirmDialog
import app.dialog.RepeatChoiceDialog
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean

/**
 * The two dialogs are created once per helper and reused, and every delete call reassigns their
 * handlers, so they act on the bean passed to the latest call.
 */
class OperateTodoHelper(
    private val fragmentManager: FragmentManager,
    private val scope: CoroutineScope
) {
    private val timerDialog = RepeatChoiceDialog()

    private val confirmDialog = ConfirmDialog()

    private fun deleteNormal(
        bean: TodoBean,
        onSuccess: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        // The deletion is wired to the dialog's onCancel handler and the caller's cancel callback
        // to onConfirm; the dialog is dismissed only after the row is deleted and onSuccess has
        // run.
        confirmDialog.onCancel = {
            scope.launch {
                withContext(Dispatchers.IO) {
                    TodolistDatabase.deleteTodoBean(bean)
                }
                ListenerHub.notifyUpdate()
                onSuccess?.invoke()
                confirmDialog.dismissDialog()
            }
        }
        confirmDialog.onConfirm = {
            onCancel?.invoke()
            confirmDialog.dismissDialog()
        }
        confirmDialog.showDialog(fragmentManager, null)
    }

    private fun deleteRepeat(
        bean: TodoBean,
        onSuccess: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        timerDialog.deleteMode = true
        // Deletes the whole series: the parent is loaded through pid, then all its children are
        // deleted, then the parent itself.
        timerDialog.onAllSelected = {
            // 点击了全部
            scope.launch {
                // 获取父bean
                val timer = withContext(Dispatchers.IO) {
                    TodolistDatabase.getTodoById(bean.pid!!)
                }
                timer?.let {
                    // 删除所有子bean
                    withContext(Dispatchers.IO) {
                        TodolistDatabase.getChildrenTodoBeansByParentId(it.id)
                            ?.let { children ->
                                TodolistDatabase.deleteTodoBean(*children)
                            }
                        TodolistDatabase.deleteTodoBean(it)
                    }
                    // 通知更新
                    ListenerHub.notifyUpdate()

                    // The dialog is dismissed only when the parent was found, but onSuccess below
                    // runs in either case.
                    timerDialog.dismissDialog()
                }

                // 调用删除成功回调
                onSuccess?.invoke()
            }
        }
        // Ends the series at this occurrence: the parent's end becomes this bean's begin, and
        // every child whose begin lies from this one up to Long.MAX_VALUE is deleted, so later
        // occurrences are removed along with this one.
        timerDialog.onSingleSelected = {
            // 点击了仅本次
            scope.launch {
                // 获取父bean
                val timer = withContext(Dispatchers.IO) {
                    TodolistDatabase.getTodoById(bean.pid!!)
                }
                timer?.let {
                    // 修改父Timer的结束时间为本次将要删除的bean的开始时间
                    it.end = bean.begin
                    // 批量删除未完成的Timer
                    withContext(Dispatchers.IO) {
                        // The parent is updated before its children are removed, and both steps
                        // run on the IO dispatcher.
                        TodolistDatabase.updateTodoBean(it)
                        val beans = TodolistDatabase.getTodoBeansByPidInDateRange(
                            it.id, bean.begin, Long.MAX_VALUE
                        )
                        if (beans != null) {
                            TodolistDatabase.deleteTodoBean(*beans)
                        }
                    }

                    // 用于更新UI
                    ListenerHub.notifyUpdate()

                    timerDialog.dismissDialog()
                }

                // 调用删除成功回调
                onSuccess?.invoke()
            }
        }
        // Cancelling does no database work; the caller's callback is handed to the dialog as it
        // is.
        timerDialog.onCancel = onCancel
        timerDialog.showDialog(fragmentManager, null)
    }

    /**
     * Both callbacks default to null; pid alone decides between the series dialog and the plain
     * confirm dialog.
     */
    fun delete(bean: TodoBean, onSuccess: (() -> Unit)? = null, onCancel: (() -> Unit)? = null) {
        if (bean.pid != null) {
            deleteRepeat(bean, onSuccess, onCancel)
        } else {
            deleteNormal(bean, onSuccess, onCancel)
        }
    }

    /**
     * Runs inside a coroutine: the entry is stored before listeners are notified, and only after
     * that is the calendar moved. A begin of 0 leaves the calendar unchanged.
     */
    suspend fun insert(bean: TodoBean) {
        // 开启新线程将任务保存到数据库
        withContext(Dispatchers.IO) {
            TodolistDatabase.insertTodoBeans(bean)
        }

        // 用于更新UI
        ListenerHub.notifyUpdate()

        // 检查当前日期是否是重复规则的一个周期，如果不是，则将当前日期设为下一个周期
        if (bean.begin != 0L) {
            // begin is in seconds, as the * 1000 below shows. Entries with no rule or a daily rule
            // jump straight to begin.
            if (bean.rule == null || bean.rule!!.startsWith("RRULE:FREQ=DAILY")) {
                CalendarManager.setTimeInSeconds(bean.begin, false, false)
            } else {
                // selectedCalendar is changed in place, and the computed instant is then passed
                // back through setTimeMillis.
                val calendar = CalendarManager.selectedCalendar
                calendar.timeInMillis = bean.begin * 1000
                if (bean.rule!!.startsWith("RRULE:FREQ=WEEKLY")) {
                    // Takes the text after the last '=', so BYDAY=MO,FR gives MO,FR.
                    val daysStr = bean.rule!!.substring(bean.rule!!.lastIndexOf("=") + 1)
                    // Maps Calendar's Sunday=1 to Saturday=7 onto an index into days: Monday (2)
                    // gives (2+5)%7 = 0 (MO), and Sunday (1) gives 6 (SU).
                    val weekDay = (calendar[Calendar.DAY_OF_WEEK] + 5) % 7
                    val days = arrayOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")
                    if (daysStr.contains(days[weekDay])) {
                        CalendarManager.setTimeInSeconds(bean.begin, false, false)
                    } else {
                        // 上述代码将当前的星期数转为了 MO TU WE TH FR SA SU 数组的索引格式
                        // 接下来在对应的字符串中查找下一个重复的星期
                        val before = days.copyOfRange(0, weekDay)
                        val after = days.copyOfRange(weekDay + 1, 7)
                        // Later days in the same week are tried first, then earlier days pushed
                        // one week ahead; if neither matches, the calendar is not moved.
                        val found = after.find { daysStr.contains(it) }
                        // 在当前星期数之后查找
                        if (found != null) {
                            // Reverses the mapping above: index i becomes (i+1)%7+1, so FR (4)
                            // gives 6, which is FRIDAY. For example, a Wednesday begin with
                            // BYDAY=MO,FR selects that Friday.
                            calendar[Calendar.DAY_OF_WEEK] = (days.indexOf(found) + 1) % 7 + 1
                            CalendarManager.setTimeMillis(calendar.timeInMillis, false)
                        } else {
                            val target = before.find { daysStr.contains(it) }
                            // 在当前星期数之前查找
                            if (target != null) {
                                calendar[Calendar.DAY_OF_WEEK] = (days.indexOf(target) + 1) % 7 + 1
                                // An earlier weekday has already passed this week, so the date
                                // moves one week on.
                                calendar.add(Calendar.WEEK_OF_MONTH, 1)
                                CalendarManager.setTimeMillis(calendar.timeInMillis, false)
                            }
                        }
                    }
                } else if (bean.rule!!.startsWith("RRULE:FREQ=MONTHLY")) {
                    // The day of month follows the last '='; toInt throws if that text is not a
                    // number.
                    val dateStr = bean.rule!!.substring(bean.rule!!.lastIndexOf("=") + 1)
                    val date = dateStr.toInt()
                    val today = calendar[Calendar.DAY_OF_MONTH]
                    if (date == today) {
                        CalendarManager.setTimeInSeconds(bean.begin, false, false)
                    } else if (today > date) {
                        calendar.add(Calendar.MONTH, 1)
                        calendar[Calendar.DAY_OF_MONTH] = date
                        CalendarManager.setTimeMillis(calendar.timeInMillis, false)
                    } else {
                        calendar[Calendar.DAY_OF_MONTH] = date
                        CalendarManager.setTimeMillis(calendar.timeInMillis, false)
                    }
                } else if (bean.rule!!.startsWith("RRULE:FREQ=YEARLY")) {
                    // Expects BYMONTH=m;BYMONTHDAY=d: the month is read between the first '=' and
                    // the first ';' after BYMONTH, and the day after the last '='.
                    val monthDateStr = bean.rule!!.substring(bean.rule!!.indexOf("BYMONTH"))
                    val monthStr = monthDateStr.substring(
                        monthDateStr.indexOf("=") + 1,
                        monthDateStr.indexOf(";")
                    )
                    val month = monthStr.toInt()
                    val dateStr = monthDateStr.substring(monthDateStr.lastIndexOf("=") + 1)
                    val date = dateStr.toInt()
                    // Calendar.MONTH is zero-based, hence +1 here and month - 1 when writing it
                    // back.
                    val nowMonth = calendar[Calendar.MONTH] + 1
                    val nowDate = calendar[Calendar.DAY_OF_MONTH]
                    if (month == nowMonth) {
                        if (date == nowDate) {
                            CalendarManager.setTimeInSeconds(bean.begin, false, false)
                        } else if (date > nowDate) {
                            calendar[Calendar.DAY_OF_MONTH] = date
                            CalendarManager.setTimeMillis(calendar.timeInMillis, false)
                        } else {
                            calendar.add(Calendar.YEAR, 1)
                            calendar[Calendar.MONTH] = month - 1
                            calendar[Calendar.DAY_OF_MONTH] = date
                            CalendarManager.setTimeMillis(calendar.timeInMillis, false)
                        }
                    } else if (month > nowMonth) {
                        calendar[Calendar.MONTH] = month - 1
                        calendar[Calendar.DAY_OF_MONTH] = date
                        CalendarManager.setTimeMillis(calendar.timeInMillis, false)
                    } else {
                        calendar.add(Calendar.YEAR, 1)
                        calendar[Calendar.MONTH] = month - 1
                        calendar[Calendar.DAY_OF_MONTH] = date
                        CalendarManager.setTimeMillis(calendar.timeInMillis, false)
                    }
                }
            }
        }

    }
}
