package todo.plan.tomatotime.database.generators.todo

import java.util.Calendar
import java.util.concurrent.TimeUnit

import todo.plan.tomatotime.database.AbstractTodolistDatabase
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.generators.AbstractGenerator

/**
 * 构建选中日期下的todo
 */
abstract class AbstractPlanedGenerator(database: AbstractTodolistDatabase) : AbstractGenerator(database) {

    companion object {
        @JvmStatic
        private val RULE_WEEKLY_LIST = arrayOf("SU", "MO", "TU", "WE", "TH", "FR", "SA")

        /**
         * 通过提供的模板生产特定规则
         *
         * @param prefix 循环规则模板
         * @param timestamp 毫秒时间戳
         * @return 具体的规则
         */
        @JvmStatic
        fun buildRules(prefix: String, timestamp: Long): String {
            // The calendar uses the default time zone, so the weekday, month and day-of-month read
            // below depend on it.
            val calendar = Calendar.getInstance().apply { timeInMillis = timestamp; }
            // Only these four prefixes are recognised; any other prefix gives an empty string.
            return when (prefix) {
                "RRULE:FREQ=WEEKLY" -> {
                    // Calendar.DAY_OF_WEEK 从1（周日）开始，转换为从0开始的下标
                    val index = (calendar.get(Calendar.DAY_OF_WEEK) + 6) % 7
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7. For Sunday, (1+6)%7 gives 0, which is
                    // "SU"; for Saturday, (7+6)%7 gives 6, which is "SA". The day code is wrapped
                    // in percent signs.
                    String.format("RRULE:FREQ=WEEKLY;INTERVAL=1;BYDAY=%s", "%${RULE_WEEKLY_LIST[index]}%")
                }
                "RRULE:FREQ=YEARLY" ->
                    String.format(
                        "RRULE:FREQ=YEARLY;INTERVAL=1;BYMONTH=%d;BYMONTHDAY=%d",
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH)
                    )
                "RRULE:FREQ=MONTHLY" ->
                    String.format(
                        "RRULE:FREQ=MONTHLY;INTERVAL=1;BYMONTHDAY=%d",
                        calendar.get(Calendar.DAY_OF_MONTH)
                    )
                "RRULE:FREQ=DAILY" -> "RRULE:FREQ=DAILY;INTERVAL=%"
                else -> ""
            }
        }
    }

    /**
     * 通过日期与重复任务查找指定子任务
     */
    private suspend fun getChildByDateAndRepeat(
        date: Long,
        repeat: TodoBean,
        insertRepeatChildToDatabase: Boolean,
        needSort: Boolean
    ): TodoBean = database
        .daoTodo()
        .findChildByDateAndPid(date, repeat.id)
        ?: TodoBean(
            repeat,
            date,
            if (needSort) getSort4Quadrant(date, repeat.type) else 0,
            if (needSort) getSort4List(date) else 0
        ).also { if (insertRepeatChildToDatabase && needSort) database.daoTodo().insert(it) }

    /**
     * 获取所提供日期下的任务以及天任务及重复任务,由于插入时未进行排序，所以因当在调用[tryToRearrangeListSort] 方法进行返回前的排序
     *
     * @param date                           指定日期
     * @param getOneDayTodos                 获取指定日期下的任务
     * @param getRepeatDailyTodos            获取每隔X天的任务
     * @param getRepeatTodos                 获取重复任务(包括每周、每月、每年)
     * @param insertRepeatChildToDatabase    是否将重复任务的子任务写入数据库（仅在同时需要排序时写入）
     * @param needSort                       是否需要排序
     * @return 合并后的数据列表
     */
    suspend fun getPlanedTodos(
        date: Long,
        getOneDayTodos: suspend () -> Array<TodoBean>?,
        getRepeatDailyTodos: suspend () -> Array<TodoBean>?,
        getRepeatTodos: suspend (weekly: String, monthly: String, yearly: String) -> Array<TodoBean>?,
        insertRepeatChildToDatabase: Boolean = true,
        needSort: Boolean = true
    ): Array<TodoBean>? {

        // 合并指定日期列表
        val mutableList = mutableListOf<TodoBean>()

        // 获取指定日期下的任务
        getOneDayTodos()?.let { mutableList.addAll(it) }

        // 获取指定日期下可能存在的每隔X天的重复任务
        getRepeatDailyTodos()?.forEach { bean ->
            val interval = bean.rule!!.split(";")[1].split("=")[1].toInt()
            // Both date and begin are in seconds, and toDays truncates. The interval is the value
            // of the second ";" segment, so "RRULE:FREQ=DAILY;INTERVAL=3" gives 3. A date six days
            // after begin gives 6%3, which is 0, so it matches.
            if (TimeUnit.SECONDS.toDays(date - bean.begin) % interval == 0L) {
                // 查找或创建子任务
                mutableList.add(getChildByDateAndRepeat(date, bean, insertRepeatChildToDatabase, needSort))
            }
        }

        // 获取重复任务
        val millisecond = date * 1000
        // Calendar needs milliseconds, which is why the date was multiplied by 1000.
        val weekly = buildRules(prefix = "RRULE:FREQ=WEEKLY", timestamp = millisecond)
        val monthly = buildRules(prefix = "RRULE:FREQ=MONTHLY", timestamp = millisecond)
        val yearly = buildRules(prefix = "RRULE:FREQ=YEARLY", timestamp = millisecond)
        getRepeatTodos(weekly, monthly, yearly)?.forEach {
            // 查找或创建子任务
            mutableList.add(getChildByDateAndRepeat(date, it, insertRepeatChildToDatabase, needSort))
        }

        // An empty merge returns null instead of an empty array.
        return mutableList.let {
            if (it.isEmpty()) null else it.toTypedArray()
        }
    }

    /**
     * 尝试调整list中bean的排序
     *
     * @see getPlanedTodos 未在插入时进行排序，依赖本方法进行排序
     */
    suspend fun tryToRearrangeListSort(todos: Array<TodoBean>?) {
        // A null list is left alone and nothing is written.
        if (todos == null) return

        // 排序列表
        if (todos.size > 1) todos.sortBy { it.lsort }

        // Only beans whose position changed are queued, so unchanged rows are not written back.
        val updateQueue = mutableListOf<TodoBean>()
        for ((index, item) in todos.withIndex()) {
            // For example, lsort values 5, 2, 9 sort to 2, 5, 9 and are renumbered 0, 1, 2, so all
            // three are queued. Values already 0, 1, 2 queue nothing.
            if (item.lsort != index) {
                item.lsort = index
                updateQueue.add(item)
            }
        }

        // 更新排序发生变化的任务
        if (updateQueue.isNotEmpty())
            // The caller's array is sorted and renumbered in place, then every changed bean is
            // saved in one call.
            TodolistDatabase.updateTodoBean(*updateQueue.toTypedArray())
    }

}
