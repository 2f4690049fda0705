/*
 * Holds one shared, mutable selected date and exposes it through getters, clones and derived
 * values. Only addDays, setTimeMillis and setTimeInSeconds move that date, and each then calls
 * every registered DateChangeListener in order, so listeners always see the date already changed.
 * Weeks start on Monday for the selected date and both bounds. Helpers that need an adjusted date
 * work on a clone, so the shared one is left untouched.
 */
package todo.plan.tomatotime

import app.helpers.DateUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object CalendarManager {

    /**
     * 最小值
     */
    val minDate: Calendar = Calendar.getInstance().apply {
        firstDayOfWeek = Calendar.MONDAY
        set(1900, 0, 31, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * 最大值
     */
    val maxDate: Calendar = Calendar.getInstance().apply {
        firstDayOfWeek = Calendar.MONDAY
        set(2099, 0, 31, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private val current = Calendar.getInstance().apply {
        firstDayOfWeek = Calendar.MONDAY
    }

    interface DateChangeListener {
        fun onDateChanged(historyComp: Boolean, noNotify: Boolean)
    }

    /**
     * Adding or removing a listener inside onDateChanged while a notify loop runs makes the
     * iterator throw ConcurrentModificationException. A listener added twice is called twice.
     */
    private val listeners = mutableListOf<DateChangeListener>()

    fun addListener(listener: DateChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: DateChangeListener) {
        listeners.remove(listener)
    }

    fun addDays(day: Int, historyComp: Boolean, noNotify: Boolean = true) {
        current.add(Calendar.DAY_OF_MONTH, day)
        listeners.forEach {
            it.onDateChanged(historyComp, noNotify)
        }
    }

    /**
     * Unlike the other two setters, this always reports historyComp as false to listeners.
     */
    fun setTimeMillis(time: Long, noNotify: Boolean = true) {
        current.timeInMillis = time
        listeners.forEach {
            it.onDateChanged(false, noNotify)
        }
    }

    fun setTimeInSeconds(time: Long, historyComp: Boolean, noNotify: Boolean = true) {
        // Seconds are scaled to milliseconds, so 86400 sets the instant to one day after the
        // epoch.
        current.timeInMillis = time * 1000
        listeners.forEach {
            it.onDateChanged(historyComp, noNotify)
        }
    }

    val dayOfMonth: Int
        get() = current.get(Calendar.DAY_OF_MONTH)

    fun getWeekOfYear() = current.get(Calendar.WEEK_OF_YEAR)

    fun getWeekOfMonth() = current.get(Calendar.WEEK_OF_MONTH)

    /**
     * True only when both calendars give the same DateUtils.toSeconds value, so the result depends
     * on how that method rounds the time.
     */
    fun isToday(): Boolean {
        return DateUtils.toSeconds(Calendar.getInstance()) ==
                DateUtils.toSeconds(current)
    }

    val year: Int
        get() = current.get(Calendar.YEAR)

    val month: Int
        get() = current.get(Calendar.MONTH)

    val dayOfWeek: Int
        get() = current.get(Calendar.DAY_OF_WEEK)

    /**
     * This is zero-based: the first week of the month, counted with Monday as the first day, gives
     * 0.
     */
    val weekOfMonthIndex: Int
        get() = current.get(Calendar.WEEK_OF_MONTH) - 1

    fun getNextMonthWeek(): Int {
        val nextWeek = current.clone() as Calendar
        // Adding a month past December moves into January of the next year, and the day is
        // clamped to the last day of a shorter month.
        nextWeek.add(Calendar.MONTH, 1)
        return nextWeek.get(Calendar.WEEK_OF_MONTH) - 1
    }

    fun getPreviousMonthWeek(): Int {
        val nextWeek = current.clone() as Calendar
        // A day that does not exist in the target month is clamped, so the 31st of March becomes
        // the last day of February.
        nextWeek.add(Calendar.MONTH, -1)
        return nextWeek.get(Calendar.WEEK_OF_MONTH) - 1
    }

    fun getStartOfDayMillis(): Long {
        val startOfDay = current.clone() as Calendar
        clearTime(startOfDay)
        return startOfDay.timeInMillis
    }

    fun getPreviousDayEndMillis(): Long {
        val previousDay = current.clone() as Calendar
        clearTime(previousDay)
        // The time is cleared first, so the result is midnight at the start of the day before the
        // selected one. For example, any time on the 10th gives the 9th at 00:00.
        previousDay.add(Calendar.DAY_OF_MONTH, -1)
        return previousDay.timeInMillis
    }

    val daysFromMinDate: Int
        get() = TimeUnit.MILLISECONDS.toDays(
            abs(minDate.timeInMillis - current.timeInMillis)
        ).toInt()

    val daysBetweenMinAndMax: Int
        get() = TimeUnit.MILLISECONDS.toDays(
            abs(maxDate.timeInMillis - minDate.timeInMillis)
        ).toInt()

    val selectedTimestamp: Long
        get() = DateUtils.toSeconds(current)

    val monthSuffix: String
        get() = when (current.get(Calendar.MONTH)) {
            // Calendar.MONTH is zero-based, so January (0) maps to ".1".
            0 -> ".1"
            1 -> ".2"
            2 -> ".3"
            3 -> ".4"
            4 -> ".5"
            5 -> ".6"
            6 -> ".7"
            7 -> ".8"
            8 -> ".9"
            9 -> ".10"
            10 -> ".11"
            11 -> ".12"
            else -> ""
        }

    private fun clearTime(calendar: Calendar) {
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
    }

    /**
     * This returns a clone, so callers can change it without moving the shared date or skipping
     * the listeners.
     */
    val selectedCalendar: Calendar
        get() = current.clone() as Calendar
}
