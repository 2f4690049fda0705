package todo.plan.tomatotime.database

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import todo.edit.TodoInsertHelper
import todo.edit.TodoRecurrence
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.database.bean.DayAbsorbedRecordingBean
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.bean.TodoCatBean
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TodolistDatabaseTest {
    /**
     * Seconds per day, added to monday to step through the days.
     */
    private val day = 86400L

    /** Monday 2026-12-14, 00:00, in epoch seconds. */
    private val monday = Calendar.getInstance().run {
        set(2026, Calendar.DECEMBER, 14, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
        // Milliseconds are zeroed too, since set() leaves them at the current time's value.
        timeInMillis / 1000
    }

    /**
     * Defaults to a one-off urgent-important to-do; begin 0 makes it dateless.
     */
    private fun todo(title: String, begin: Long, type: Int = TodoBean.TYPE_URGENT_IMPORTANT, rule: String? = null) =
        TodoBean(title, begin, type, null, null, 0L, rule)

    /**
     * Returns the same bean so its id can be used afterward.
     */
    private fun add(bean: TodoBean) = runBlocking { TodoInsertHelper.insert(bean); bean }

    /**
     * A null array gives an empty set.
     */
    private fun titles(beans: Array<TodoBean>?) = beans.orEmpty().map { it.title }.toSet()

    private fun planned(date: Long) = runBlocking { TodolistDatabase.getPlanedOneTodos(date) }

    @Test
    fun todosAreReadBackByDateQuadrantAndDateless() = runBlocking {
        add(todo("写周报", monday, TodoBean.TYPE_URGENT_IMPORTANT))
        add(todo("买菜", monday, TodoBean.TYPE_NOT_URGENT_NOT_IMPORTANT))
        add(todo("明天的事", monday + day))
        add(todo("读书", 0L, TodoBean.TYPE_NOT_URGENT_IMPORTANT))

        // Only monday's two: the next day's and the dateless one are left out.
        assertEquals(setOf("写周报", "买菜"), titles(planned(monday)))
        assertEquals(setOf("写周报"), titles(TodolistDatabase.getPlanedFourTodos(monday, TodoBean.TYPE_URGENT_IMPORTANT)))
        assertEquals(setOf("读书"), titles(TodolistDatabase.getDatelessOneTodos()))
        assertEquals(setOf("读书"), titles(TodolistDatabase.getDatelessFourTodos(TodoBean.TYPE_NOT_URGENT_IMPORTANT)))
        // The dateless query also filters by quadrant, so another type finds nothing.
        assertEquals(emptySet<String>(), titles(TodolistDatabase.getDatelessFourTodos(TodoBean.TYPE_URGENT_IMPORTANT)))
        // an added dated to-do selects its day
        assertEquals(monday + day, CalendarManager.selectedTimestamp)
    }

    @Test
    fun finishedTodoIsHiddenByTheFinishedFilterAndSortsLast() = runBlocking {
        val done = add(todo("已完成", monday))
        add(todo("未完成", monday))
        // Marks it finished through the database, which also records its finish time.
        TodolistDatabase.updateTodoFinishStatus(done, true)

        // Compared as a list because order matters: finished comes after unfinished.
        assertEquals(listOf("未完成", "已完成"),
            TodolistDatabase.getPlanedFourTodos(monday, TodoBean.TYPE_URGENT_IMPORTANT)!!.map { it.title })
        assertTrue(TodolistDatabase.getTodoById(done.id)!!.timeFinish > 0)
        // The preference changes the very next query's result.
        TomatoPreferences.isHideFinishedPlan = true
        assertEquals(setOf("未完成"), titles(planned(monday)))
        TomatoPreferences.isHideFinishedPlan = false
        assertEquals(setOf("未完成", "已完成"), titles(planned(monday)))
    }

    @Test
    fun dailyAndWeeklyRulesOccurOnTheirDays() = runBlocking {
        val everyOtherDay = add(todo("跑步", monday, rule = "RRULE:FREQ=DAILY;INTERVAL=2"))
        add(todo("例会", monday, rule = "RRULE:FREQ=WEEKLY;INTERVAL=1;BYDAY=MO,WE"))
        // a weekly to-do added on a day it doesn't fall on selects its next day
        add(todo("复盘", monday, rule = "RRULE:FREQ=WEEKLY;INTERVAL=1;BYDAY=FR"))
        // Monday plus 4 days is Friday, the rule's only day.
        assertEquals(monday + 4 * day, CalendarManager.selectedTimestamp)

        val week = (0 until 7).map { titles(planned(monday + it * day)) }
        // Every other day from Monday: Monday, Wednesday, Friday and Sunday.
        assertEquals(listOf(true, false, true, false, true, false, true), week.map { "跑步" in it })
        assertEquals(listOf(true, false, true, false, false, false, false), week.map { "例会" in it })
        assertEquals(listOf(false, false, false, false, true, false, false), week.map { "复盘" in it })

        // each shown occurrence is a child of the series, one per day
        val children = TodolistDatabase.getTodoBeansByPidInDateRange(everyOtherDay.id, monday, monday + 7 * day)
        // Each child's offset from monday in days; one child per occurrence gives exactly 0, 2, 4
        // and 6.
        assertEquals(listOf(0L, 2L, 4L, 6L), children.map { (it.begin - monday) / day }.sorted())
    }

    @Test
    fun monthlyAndYearlyRulesAndTheDaysToTheNextOccurrence() = runBlocking {
        val monthly = add(todo("交房租", monday, rule = "RRULE:FREQ=MONTHLY;INTERVAL=1;BYMONTHDAY=14"))
        val yearly = add(todo("纪念日", monday, rule = "RRULE:FREQ=YEARLY;INTERVAL=1;BYMONTH=12;BYMONTHDAY=14"))
        // December has 31 days, so 31 days after December 14 is January 14.
        val jan14 = monday + 31 * day
        // December 14, 2026 to December 14, 2027 spans February 2027, which has 28 days, so
        // exactly 365 days.
        val nextYear = monday + 365 * day
        assertEquals(setOf("交房租", "纪念日"), titles(planned(monday)))
        assertEquals(emptySet<String>(), titles(planned(monday + day)))
        assertEquals(setOf("交房租"), titles(planned(jan14)))
        assertEquals(setOf("交房租", "纪念日"), titles(planned(nextYear)))

        // From December 15 the next 14th is January 14, 30 days later.
        assertEquals(30, TodoRecurrence.daysUntilNext(monthly, monday + day))
        // One day less than the 365 to the next December 14.
        assertEquals(364, TodoRecurrence.daysUntilNext(yearly, monday + day))
        assertEquals(4, TodoRecurrence.daysUntilNext(todo("复盘", monday, rule = "RRULE:FREQ=WEEKLY;INTERVAL=1;BYDAY=FR"), monday))
        // From Tuesday, the next every-other-day occurrence is Wednesday.
        assertEquals(1, TodoRecurrence.daysUntilNext(todo("跑步", monday, rule = "RRULE:FREQ=DAILY;INTERVAL=2"), monday + day))
        // A one-off counts the days to its own begin.
        assertEquals(2, TodoRecurrence.daysUntilNext(todo("单次", monday + 2 * day), monday))
        // A dateless to-do gives 0.
        assertEquals(0, TodoRecurrence.daysUntilNext(todo("无日期", 0L), monday))
    }

    @Test
    fun deletingOneOccurrenceEndsTheSeriesThereAndDeletingAllRemovesIt() = runBlocking {
        // Reading five days gives the series occurrences for them.
        val series = add(todo("打卡", monday, rule = "RRULE:FREQ=DAILY;INTERVAL=1"))
        (0 until 5).forEach { planned(monday + it * day) }

        // "this and later": the series ends at the chosen day and the later occurrences go
        series.end = monday + 2 * day
        TodolistDatabase.updateTodoBean(series)
        // Children from the new end onward, with Long.MAX_VALUE as an open upper bound.
        TodolistDatabase.deleteTodoBean(*TodolistDatabase.getTodoBeansByPidInDateRange(series.id, series.end, Long.MAX_VALUE))
        // The end day itself is excluded: days 0 and 1 remain, day 2 and later are gone.
        assertEquals(listOf(true, true, false, false, false), (0 until 5).map { "打卡" in titles(planned(monday + it * day)) })

        // "all": the children, then the series
        TodolistDatabase.deleteTodoBean(*TodolistDatabase.getChildrenTodoBeansByParentId(series.id))
        TodolistDatabase.deleteTodoBean(series)
        // A day with nothing returns null, not an empty array.
        assertNull(planned(monday))
        assertNull(TodolistDatabase.getTodoById(series.id))
        // No rows remain at all, children included.
        assertEquals(0, TodolistDatabase.getAllTodoBeansSize())
    }

    @Test
    fun categoriesAreInsertedRenamedAndDeleted() {
        val work = TodoCatBean("工作")
        val study = TodoCatBean("学习")
        TodolistDatabase.insertCategory(work)
        TodolistDatabase.insertCategory(study)
        // sort follows insertion order, starting at 0.
        assertEquals(listOf(0, 1), listOf(work.sort, study.sort))

        work.name = "项目"
        TodolistDatabase.updateCategory(work)
        assertEquals("项目", TodolistDatabase.getCategoryById(work.id)!!.name)

        TodolistDatabase.deleteCategory(study)
        assertEquals(listOf("项目"), TodolistDatabase.getAllCategories()!!.map { it.name })
    }

    @Test
    fun focusRecordsAndStatisticsForADateRange() = runBlocking {
        // createTime is in seconds, 09:00 on monday; the durations and times are strings.
        val record = DayAbsorbedRecordingBean(taskName = "写周报", absorbedTime = "25m", pauseTime = "0m",
            startTime = "09:00", endTime = "09:25", createTime = monday + 9 * 3600)
        TodolistDatabase.insertAbsorbedRecord(record)
        assertEquals(listOf("写周报"), TodolistDatabase.getAllAbsorbedRecord()!!.map { it.taskName })

        val done = add(todo("已完成", monday))
        add(todo("未完成", monday + day))
        add(todo("范围外", monday + 3 * day))
        TodolistDatabase.updateTodoFinishStatus(done, true)
        // Covers the first two to-dos; the one three days out is outside the range.
        val stat = TodolistDatabase.getStatisticsByDateRange(monday, monday + 2 * day)
        assertEquals(2, stat.count)
        assertEquals(1, stat.unfinished)
        // With one of two finished, the ratio is 0.5.
        assertEquals(0.5f, stat.percentage)
    }

    @Test
    fun migrationFromVersion4To5KeepsRows() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Removes any existing file so the hand-built one below is what gets opened.
        app.deleteDatabase("todolist")
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("todolist").apply { parentFile!!.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE `todo_bean` (`title` TEXT NOT NULL, `begin` INTEGER NOT NULL, `type` INTEGER NOT NULL, `cid` TEXT, `description` TEXT, `clock` INTEGER NOT NULL, `rule` TEXT, `kid` INTEGER NOT NULL, `end` INTEGER NOT NULL, `id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `lsort` INTEGER NOT NULL DEFAULT 0, `pid` TEXT, `calendar` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `todo_cat_bean` (`name` TEXT NOT NULL, `url` TEXT, `sort` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `days_absorbed_recording_bean` (`id` TEXT NOT NULL PRIMARY KEY, `task_name` TEXT NOT NULL, `type` TEXT DEFAULT '正计时', `absorbed_time` TEXT NOT NULL, `pause_time` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `create_time` INTEGER NOT NULL)")
            // Id t1, begin monday and cid c1, which matches the category inserted next; values
            // follow the column order above.
            db.execSQL("INSERT INTO todo_bean VALUES ('旧待办', ?, 1, 'c1', NULL, 0, NULL, 1, 0, 't1', 1, 1, 0, 0, 0, 0, NULL, 0)", arrayOf(monday))
            db.execSQL("INSERT INTO todo_cat_bean VALUES ('旧分类', NULL, 0, 'c1')")
            // Marks the file as version 4, so init finds an older file and must upgrade it.
            db.version = 4
        }
        TodolistDatabase.init(app)

        val kept = TodolistDatabase.getTodoById("t1")!!
        assertEquals("旧待办", kept.title)
        assertEquals(0, kept.absorbedTotal)
        // The old row is still found by its day after the upgrade.
        assertEquals(setOf("旧待办"), titles(planned(monday)))
        assertEquals("旧分类", TodolistDatabase.getCategoryById("c1")!!.name)
    }
}
