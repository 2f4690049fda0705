/*
 * Builds and reads iCalendar-style RRULE strings. formatRule fills in a yearly, monthly, weekly or
 * daily rule from the date of a timestamp. The parse methods pull single fields back out by
 * splitting on ';' and then '=' at fixed positions. Every parser swallows any exception and falls
 * back to a default (an empty array or 1), so short or malformed rules never throw.
 */
package todo.edit

import java.util.Calendar
import todo.plan.tomatotime.CalendarManager

/**
 * Util helper for recurrence rules.
 */
object RecurrenceRules {
    /**
     * Builds a recurrence rule from the date of [timestamp].
     *
     * @param prefix rule prefix, such as RRULE:FREQ=WEEKLY
     * @return formatted rule, or an empty string for an unknown prefix
     */
    fun formatRule(prefix: String, timestamp: Long): String {
        val calendar = CalendarManager.selectedCalendar
        // The calendar's time is set first so that the MONTH, DATE and DAY_OF_WEEK reads below
        // reflect the timestamp. For example, a March 18 timestamp yields BYMONTH=3 (MONTH is
        // zero-based, hence the +1) and BYMONTHDAY=18.
        calendar.timeInMillis = timestamp
        return when (prefix) {
            "RRULE:FREQ=YEARLY" -> {
                //RRULE:FREQ=YEARLY;INTERVAL=1;BYMONTH=3;BYMONTHDAY=18;WKST=MO
                String.format(
                    "RRULE:FREQ=YEARLY;INTERVAL=1;BYMONTH=%d;BYMONTHDAY=%d",
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)
                )
            }
            "RRULE:FREQ=MONTHLY" -> {
                //RRULE:FREQ=MONTHLY;INTERVAL=1;BYMONTHDAY=18;WKST=MO
                String.format(
                    "RRULE:FREQ=MONTHLY;INTERVAL=1;BYMONTHDAY=%d",
                    calendar.get(Calendar.DATE)
                )
            }
            "RRULE:FREQ=WEEKLY" -> {
                //RRULE:FREQ=WEEKLY;INTERVAL=1;BYDAY=MO,TU,WE,TH,FR;WKST=MO
                //RRULE:FREQ=WEEKLY;INTERVAL=1;BYDAY=MO,WE,FR;WKST=MO
                // Calendar.DAY_OF_WEEK is 1-based and starts on Sunday
                val dayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 6) % 7
                // Sunday(1)..Saturday(7) map to indices 0..6 of WEEK_DAYS: Monday is (2+6)%7=1,
                // which gives MO. The day code is passed as a %s argument, so a Monday produces
                // BYDAY=%MO% with the percent signs kept literally.
                String.format(
                    "RRULE:FREQ=WEEKLY;INTERVAL=1;BYDAY=%s",
                    "%" + WEEK_DAYS[dayOfWeek] + "%"
                )
            }
            "RRULE:FREQ=DAILY" -> {
                "RRULE:FREQ=DAILY;INTERVAL=%"
            }
            else -> {
                ""
            }
        }

    }

    /**
     * The index order must match the (DAY_OF_WEEK + 6) % 7 mapping in formatRule, with Sunday at
     * 0.
     */
    private val WEEK_DAYS =
        arrayOf("SU", "MO", "TU", "WE", "TH", "FR", "SA")

    val weekDays: Array<String> get() = WEEK_DAYS
    fun parseWeeklyDays(weeklyRule: String): Array<String> {
        var result: Array<String> = arrayOf()
        try {
            // Takes the third ';' field and splits its value on ',': BYDAY=MO,WE,FR yields [MO,
            // WE, FR]. Fewer than three fields or a field with no '=' leaves the empty array.
            result =
                weeklyRule.split(";")[2].split(
                    "="
                )[1].split(",")
                    .toTypedArray()
        } catch (ignore: Exception) {
        }
        return result
    }

    /**
     * @param monthlyRule RRULE:FREQ=MONTHLY;INTERVAL=1;BYMONTHDAY=18;WKST=MO
     * @return 18
     */
    fun parseMonthlyDay(monthlyRule: String): Int {
        var result = 1
        try {
            // Reads the third field's value; a non-numeric value or a short rule keeps the default
            // of 1.
            result =
                Integer.parseInt(
                    monthlyRule.split(";")[2].split(
                        "="
                    )[1]
                )
        } catch (ignore: Exception) {
        }
        return result
    }

    /**
     * @param yearlyRule RRULE:FREQ=YEARLY;INTERVAL=1;BYMONTH=3;BYMONTHDAY=18;WKST=MO
     * @return /18/
     */
    fun parseYearlyMonthDay(yearlyRule: String): Int {
        var result = 1
        try {
            // Reads the fourth field, which is BYMONTHDAY in the yearly layout that formatRule
            // writes.
            result =
                Integer.parseInt(
                    yearlyRule.split(";")[3].split(
                        "="
                    )[1]
                )
        } catch (ignore: Exception) {
        }
        return result
    }

    /**
     * @param yearlyRule RRULE:FREQ=YEARLY;INTERVAL=1;BYMONTH=3;BYMONTHDAY=18;WKST=MO
     * @return 3
     */
    fun parseYearlyMonth(yearlyRule: String): Int {
        var result = 1
        try {
            // Reads the third field, BYMONTH, so March in the rule gives 3 rather than a
            // zero-based month.
            result =
                Integer.parseInt(
                    yearlyRule.split(";")[2].split(
                        "="
                    )[1]
                )
        } catch (ignore: Exception) {
        }
        return result
    }

    /**
     * @param dailyRule RRULE:FREQ=DAILY;INTERVAL=13
     * @return 13
     */
    fun parseDailyInterval(dailyRule: String): Int {
        var result = 1
        try {
            // Reads the second field's value. The INTERVAL=% form written by formatRule fails
            // parseInt, so it returns 1.
            result =
                Integer.parseInt(
                    dailyRule.split(";")[1].split(
                        "="
                    )[1]
                )
        } catch (ignore: Exception) {
        }
        return result
    }
}
