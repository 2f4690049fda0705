package todo.plan.tomatotime.database.generators.todo.dateview

import app.helpers.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.database.AbstractTodolistDatabase
import todo.plan.tomatotime.database.Lunar
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.generators.todo.AbstractPlanedGenerator
import todo.plan.tomatotime.database.generators.todo.dateview.bean.DateViewBean
import java.util.Calendar
import kotlin.random.Random

class TodoDateViewGenerator(database: AbstractTodolistDatabase) :
    AbstractPlanedGenerator(database),
    ITodoDateViewGenerate {
    /**
     * Keyed by year and 0-based Calendar month joined with "-", so January uses month 0; each
     * value is 6 rows of 7 cells, and invalidateStorageByDate replaces cells inside these inner
     * arrays in place.
     */
    private val mStorage: MutableMap<String, Array<Array<DateViewBean>>> = mutableMapOf()

    /**
     * 构建一个 [DateViewBean] 对象
     * @param date 当前日期（秒数）
     * @param day 显示文案
     * @param isCurrentMonth 是否属于当前月
     */
    private fun buildDateViewBean(
        todos: Array<TodoBean>?,
        date: Long,
        day: String,
        isCurrentMonth: Boolean,
    ): DateViewBean {
        val newItems: MutableList<DateViewBean.Item> = mutableListOf()
        todos?.take(4)?.forEach {
            newItems.add(
                DateViewBean.Item(
                    text = it.title,
                    type = it.type,
                    isFinished = it.finished
                )
            )
        }
        todos?.size?.let { size ->
            if (size > 4) {
                val content = "+${size - 3}条计划"
                newItems[3] = DateViewBean.Item(
                    text = content, isFinished = false, type = -1
                )
            }
        }
        // date is in seconds; the lunar text is looked up at a random millisecond within the 24
        // hours after it.
        val lunar = Lunar.getSubTextByDate(date * 1000 + Random.nextLong(86400000L))
        return DateViewBean(
            date = date,
            day = day,
            text = lunar,
            isCurrentMonth = isCurrentMonth,
            count = todos?.count { it.finished } ?: 0,
            total = todos?.count() ?: 0,
            items = if (newItems.isNotEmpty()) newItems.toTypedArray()
            else null,
            dots = todos?.filter { it.finished.not() }
                ?.takeIf { it.isNotEmpty() }
                ?.groupBy { it.type }
                ?.keys
                ?.sortedByDescending { it }
                ?.map { DateViewBean.Dot(it) }
                ?.toTypedArray(),
            beans = todos
        )
    }

    /**
     * Uses the calendar's day of month as the label and marks the cell as current-month only when
     * the calendar's month equals monthIndex.
     */
    private fun buildDateViewBean(
        todos: Array<TodoBean>?,
        date: Long,
        calendar: Calendar,
        monthIndex: Int
    ): DateViewBean {
        return buildDateViewBean(
            todos,
            date,
            calendar.get(Calendar.DAY_OF_MONTH).toString(),
            monthIndex == calendar.get(Calendar.MONTH)
        )
    }

    private fun getTodosByDate(date: Long): Array<TodoBean>? {
        return runBlocking(Dispatchers.IO) {
            getPlanedTodos(
                date,
                { database.daoTodo().findOneDayTodoBeansByDate(date) },
                { database.daoTodo().findRepeatDailyByDate(date) },
                { repeatWeekly, repeatMonthly, repeatYearly ->
                    database.daoTodo()
                        .findRepeatByDate(date, repeatWeekly, repeatMonthly, repeatYearly)
                },
                insertRepeatChildToDatabase = false,
                needSort = true,
            )
        }?.let { array ->
            if (TomatoPreferences.isHideFinishedPlan) array.filter { it.finished.not() }
            else array.asList()
        }?.let { list ->
            TomatoPreferences.categoryIdPlan?.let { categoryId ->
                if (categoryId.isEmpty()) list.filter { it.cid == null } else list.filter { it.cid == categoryId }
            } ?: list
        }?.sortedWith(
            compareBy(
                { it.finished },
                { resetTypeValue(it.type) },
                { it.sort }
            )
        )?.toTypedArray()
    }

    /**
     * The next getDateViewBeanByMonth call rebuilds every cell from the database.
     */
    override fun cleanDateViewBeanCache() {
        mStorage.clear()
    }

    override fun getDateViewBeanByMonth(year: Int, monthIndex: Int): Array<Array<DateViewBean>> {
        val yearMonth = "$year-${monthIndex}"
        return mStorage[yearMonth] ?: let {
            // A copy of selectedCalendar, moved to the grid's first day and walked day by day
            // below.
            val dateViewBeanArray = CalendarManager.selectedCalendar.apply {
                set(year, monthIndex, 1)
                // Steps back to Monday: DAY_OF_WEEK is 1 for Sunday and 2 for Monday, so a
                // Wednesday 1st (4) moves back (4+5)%7 = 2 days, a Monday 1st stays and a Sunday
                // 1st moves back 6.
                add(
                    Calendar.DAY_OF_MONTH,
                    -((get(Calendar.DAY_OF_WEEK) + 5) % 7)
                )
            }.let { headerDayCalendar ->
                Array(6) {
                    // Cell [i][j] is day i*7+j after the first Monday, so rows are weeks.
                    Array(7) {
                        DateUtils.toSeconds(headerDayCalendar).let { date ->
                            val todos = getTodosByDate(date)
                            return@let buildDateViewBean(
                                todos = todos,
                                date = date,
                                headerDayCalendar,
                                monthIndex
                            )
                        }.also {
                            // Advances only after the cell is built, so the label and date of each
                            // cell match.
                            headerDayCalendar.add(Calendar.DAY_OF_MONTH, 1)
                        }
                    }
                }
            }
            // 把当前月的数据缓存
            mStorage[yearMonth] = dateViewBeanArray
            return@let dateViewBeanArray
        }
    }

    override fun invalidateStorageByDate(date: Long) {
        val calendar: Calendar = CalendarManager.selectedCalendar.let {
            it.timeInMillis = date * 1000
            return@let it
        }
        // A day can also sit in the leading or trailing cells of the previous or next month's
        // grid, so all three cached grids are checked and uncached months are skipped.
        for (offset in -1..1) {
            val monthCalendar = calendar.clone() as Calendar
            monthCalendar.add(Calendar.MONTH, offset)
            val dateViewBeanArray =
                mStorage["${monthCalendar.get(Calendar.YEAR)}-${monthCalendar.get(Calendar.MONTH)}"] ?: continue
            for (i in dateViewBeanArray.indices) {
                val weekArray = dateViewBeanArray[i]
                for (j in weekArray.indices) {
                    val bean = weekArray[j]
                    // Matching is by exact seconds, so date must equal the value
                    // DateUtils.toSeconds produced for that cell; the rebuilt cell keeps its label
                    // and current-month flag.
                    if (bean.date == date) {
                        weekArray[j] = buildDateViewBean(getTodosByDate(date), date, bean.day, bean.isCurrentMonth)
                    }
                }
            }
        }
    }

}
