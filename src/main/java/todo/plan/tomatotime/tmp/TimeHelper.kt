/*
 * Converts millisecond times to whole epoch seconds.
 */
package todo.plan.tomatotime.tmp

import java.util.Calendar

/**
 * Makes the clock a time picker starts from: seconds since the epoch, as TimeSelectView takes it.
 */
object TimeHelper {
    /**
     * Integer division truncates: 1999 ms gives 1.
     */
    fun fromMillis(millis: Long): Long = millis / 1000

    fun fromCalendar(calendar: Calendar): Long = calendar.timeInMillis / 1000
}
