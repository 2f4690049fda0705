/*
 * Returns a current-time Calendar whose weeks begin on Monday.
 */
package app.helpers

import java.util.Calendar

object WeekCalendarFactory {
    fun createMondayCalendar(): Calendar {
        val cal = Calendar.getInstance()
        cal.firstDayOfWeek = Calendar.MONDAY
        return cal
    }
}
