package todo.edit

import java.util.Calendar

import kotlin.math.abs

import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.database.bean.TodoBean

import app.helpers.DateUtils

object TodoRecurrence {
    /**
     * Division truncates toward zero, so a time one hour before today's start gives 0, not -1.
     */
    fun daysFromToday(appointTime: Long): Int = ((appointTime - DateUtils.todayStartSeconds()) / DateUtils.SECONDS_PER_DAY).toInt()

    /**
     * Returns the days from date to the first matching day at or after both date and begin. If
     * none comes before the end, it returns a negative count back to the last match. It returns 0
     * when begin is 0 or nothing matches.
     */
    fun daysUntilNext(
        bean: TodoBean,
        date: Long = DateUtils.toSeconds(CalendarManager.selectedCalendar.apply {
            timeInMillis = Calendar.getInstance().timeInMillis
        }),
    ): Int {
        if (bean.begin == 0L) return 0

        if (bean.rule == null) {
            // Without a rule the count is the plain difference, truncated; a begin two and a half
            // days after date gives 2.
            return ((bean.begin * 1000 - date * 1000) / 86400_000).toInt()
        }

        val cal0 = CalendarManager.selectedCalendar
        cal0.timeInMillis = date * 1000
        // An end of 0 means the rule has no end.
        // Without an end, rules other than daily are searched up to eight years ahead, which
        // covers the longest gap between matches (a yearly leap day).
        val end = when {
            bean.end != 0L -> bean.end
            bean.rule!!.startsWith("RRULE:FREQ=DAILY") -> Long.MAX_VALUE
            else -> DateUtils.toSeconds((cal0.clone() as Calendar).apply {
                timeInMillis = maxOf(date, bean.begin) * 1000
                add(Calendar.YEAR, 8)
            })
        }
        var result = 0L

        // Search forward for the next matching day before the end
        val calNext = cal0.clone() as Calendar
        var cur = DateUtils.toSeconds(calNext)
        while (cur < end) {
            // Days before begin are skipped, so a forward result is never earlier than the begin
            // day.
            if (cur >= bean.begin && matchesRule(calNext.timeInMillis, bean.begin, bean.rule!!)) {
                result = cur
                break
            }
            calNext.add(Calendar.DAY_OF_MONTH, 1)
            cur = DateUtils.toSeconds(calNext)
        }

        // Otherwise search backward for the last matching day since the begin
        if (result == 0L) {
            val calLast = cal0.clone() as Calendar
            cur = DateUtils.toSeconds(calLast)
            while (cur >= bean.begin) {
                if (cur < end && matchesRule(calLast.timeInMillis, bean.begin, bean.rule!!)) {
                    result = cur
                    break
                }
                calLast.add(Calendar.DAY_OF_MONTH, -1)
                cur = DateUtils.toSeconds(calLast)
            }
        }

        if (result == 0L) return 0
        // A match three days after date gives 3, and a match two days before gives -2.
        return ((result - date) / DateUtils.SECONDS_PER_DAY).toInt()
    }

    fun firstOccurrence(bean: TodoBean): Long {
        if (bean.begin == 0L) return 0
        return if (bean.rule == null || bean.rule!!.startsWith("RRULE:FREQ=DAILY")) bean.begin else 0
    }

    private fun matchesRule(date: Long, begin: Long, rule: String): Boolean = when {
        // Matches every interval-th day counted from begin: with interval 2, a day four days after
        // begin gives 4 % 2 = 0 and matches, while five days after does not.
        rule.startsWith("RRULE:FREQ=DAILY") -> ((abs(begin * 1000 - date) / 86400_000) % RecurrenceRules.parseDailyInterval(rule)) == 0L
        rule.startsWith("RRULE:FREQ=WEEKLY") -> {
            val days = RecurrenceRules.parseWeeklyDays(rule)
            val weekDays = RecurrenceRules.weekDays
            val todayIndex = CalendarManager.selectedCalendar.apply {
                timeInMillis = date
            }.get(Calendar.DAY_OF_WEEK).let { (it + 6) % 7 }
            days.contains(weekDays[todayIndex])
        }
        // A day matches when formatting it as a monthly rule reproduces the stored rule text
        // exactly.
        rule.startsWith("RRULE:FREQ=MONTHLY") -> RecurrenceRules.formatRule("RRULE:FREQ=MONTHLY", date) == rule
        rule.startsWith("RRULE:FREQ=YEARLY") -> RecurrenceRules.formatRule("RRULE:FREQ=YEARLY", date) == rule
        else -> false
    }
}
