package todo.edit

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean

object TodoInsertHelper {
    suspend fun insert(bean: TodoBean) {
        withContext(Dispatchers.IO) {
            TodolistDatabase.insertTodoBeans(bean)
        }
        // Runs after withContext returns, so listeners are told only once the insert has
        // completed.
        ListenerHub.notifyUpdate()

        if (bean.begin != 0L) {
            if (bean.rule == null) {
                CalendarManager.setTimeInSeconds(bean.begin, false, false)
            } else if (bean.rule!!.startsWith("RRULE:FREQ=DAILY")) {
                CalendarManager.setTimeInSeconds(bean.begin, false, false)
            } else {
                // A copy of the selected calendar: the edits below are handed back as
                // milliseconds.
                val cal1 = CalendarManager.selectedCalendar
                // begin is held in seconds while Calendar works in milliseconds, hence the factor
                // of 1000.
                cal1.timeInMillis = bean.begin * 1000
                if (bean.rule!!.startsWith("RRULE:FREQ=WEEKLY")) {
                    // The weekday list is everything after the last '=', so a rule ending in
                    // '=MO,WE,FR' gives 'MO,WE,FR', and contains() then checks the two-letter
                    // codes as substrings.
                    var dayOfWeek = bean.rule!!.substring(bean.rule!!.lastIndexOf("=") + 1)
                    // Monday-based index of the begin day
                    val dow = ((cal1.get(Calendar.DAY_OF_WEEK) + 5) % 7)
                    val weekDays = arrayOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")
                    // If the begin day itself is listed, the begin time is used unchanged.
                    if (dayOfWeek.contains(weekDays[dow])) {
                        CalendarManager.setTimeInSeconds(bean.begin, false, false)
                    } else {
                        // Splits the Monday-first week around the begin day: for a Wednesday begin
                        // (dow 2), earlierDays is MO,TU and laterDays is TH through SU.
                        val earlierDays = weekDays.copyOfRange(0, dow)
                        val laterDays = weekDays.copyOfRange(dow + 1, weekDays.size)
                        val upcomingDay = laterDays.firstOrNull { dayOfWeek.contains(it) }
                        if (upcomingDay != null) {
                            cal1.set(
                                Calendar.DAY_OF_WEEK,
                                (weekDays.indexOf(upcomingDay) + 1) % 7 + 1
                            )
                            CalendarManager.setTimeMillis(cal1.timeInMillis, false)
                        } else {
                            // No later day this week: use the first matching day of the next week
                            val earlierDay = earlierDays.firstOrNull { dayOfWeek.contains(it) }
                            if (earlierDay != null) {
                                cal1.set(
                                    Calendar.DAY_OF_WEEK,
                                    (weekDays.indexOf(earlierDay) + 1) % 7 + 1
                                )
                                // The weekday is set within the current week first, then one week
                                // is added to reach that day of the following week; if no listed
                                // day matches at all, the selected time is left unchanged.
                                cal1.add(Calendar.WEEK_OF_MONTH, 1)
                                CalendarManager.setTimeMillis(cal1.timeInMillis, false)
                            }
                        }
                    }
                } else if (bean.rule!!.startsWith("RRULE:FREQ=MONTHLY")) {
                    // The day of month is the number after the last '=', so a rule ending in '=15'
                    // gives 15; a non-numeric tail makes toInt() throw.
                    var dayOfMonth = bean.rule!!.substring(bean.rule!!.lastIndexOf("=") + 1).toInt()
                    val todayOfMonth = cal1.get(Calendar.DAY_OF_MONTH)
                    if (dayOfMonth == todayOfMonth) {
                        CalendarManager.setTimeInSeconds(bean.begin, false, false)
                    } else if (todayOfMonth > dayOfMonth) {
                        // The month is advanced before the day is set, so a begin on the 20th with
                        // day 15 lands on the 15th of the next month.
                        cal1.add(Calendar.MONTH, 1)
                        cal1.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        CalendarManager.setTimeMillis(cal1.timeInMillis, false)
                    } else {
                        cal1.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        CalendarManager.setTimeMillis(cal1.timeInMillis, false)
                    }
                } else if (bean.rule!!.startsWith("RRULE:FREQ=YEARLY")) {
                    var tx = bean.rule!!.substring(bean.rule!!.indexOf("BYMONTH"))
                    // The month sits between the first '=' and the first ';' after BYMONTH, and
                    // the day follows the last '='; 'BYMONTH=3;BYMONTHDAY=14' gives month 3 and
                    // day 14.
                    var month = tx.substring(tx.indexOf("=") + 1, tx.indexOf(";")).toInt()
                    var day = tx.substring(tx.lastIndexOf("=") + 1).toInt()
                    // Calendar.MONTH is zero-based, so one is added here and subtracted again
                    // whenever the month is set.
                    val todayMonth = cal1.get(Calendar.MONTH) + 1
                    val todayDay = cal1.get(Calendar.DAY_OF_MONTH)
                    if (month == todayMonth) {
                        if (day == todayDay) {
                            CalendarManager.setTimeInSeconds(bean.begin, false, false)
                        } else if (day < todayDay) {
                            // The date has already passed this year, so the year is advanced first
                            // and month and day are then set, giving next year's date.
                            cal1.add(Calendar.YEAR, 1)
                            cal1.set(Calendar.MONTH, month - 1)
                            cal1.set(Calendar.DAY_OF_MONTH, day)
                            CalendarManager.setTimeMillis(cal1.timeInMillis, false)
                        } else {
                            cal1.set(Calendar.DAY_OF_MONTH, day)
                            CalendarManager.setTimeMillis(cal1.timeInMillis, false)
                        }
                    } else if (month < todayMonth) {
                        cal1.add(Calendar.YEAR, 1)
                        cal1.set(Calendar.MONTH, month - 1)
                        cal1.set(Calendar.DAY_OF_MONTH, day)
                        CalendarManager.setTimeMillis(cal1.timeInMillis, false)
                    } else {
                        // A later month of the same year: only the month and day change.
                        cal1.set(Calendar.MONTH, month - 1)
                        cal1.set(Calendar.DAY_OF_MONTH, day)
                        CalendarManager.setTimeMillis(cal1.timeInMillis, false)
                    }
                }
            }
        }
    }
}
