package todo.plan.tomatotime.activity.obscuration.guidance

import app.helpers.DateUtils
import java.util.Calendar
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean

internal suspend fun todoMigrate(tasks: Array<TodoBean>): Int {
    val calendar = CalendarManager.selectedCalendar
    calendar.timeInMillis = Calendar.getInstance().timeInMillis
    val todayYmd = DateUtils.toSeconds(calendar)
    // The beans are changed in place, so the caller's array also holds the new begin values.
    for (todo in tasks) {
        todo.begin = todayYmd
    }
    return TodolistDatabase.updateTodoBean(*tasks)
}
