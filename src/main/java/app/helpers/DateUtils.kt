package app.helpers

import android.os.Build
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import todo.plan.tomatotime.CalendarManager

/**
 * 时间相关的工具类，用于存放一些静态数据和工具静态方法
 */
object DateUtils {
    // 每天的基本时间单位--秒
    const val SECONDS_PER_DAY = 24 * 60 * 60

    // 每天的基本时间单位--毫秒
    const val MILLIS_PER_DAY = SECONDS_PER_DAY * 1000

    /**
     * Seconds-to-millis factor; the format helpers below take epoch seconds and multiply by 1000
     * before building a Date.
     */
    const val MILLIS_PER_SECOND = 1000

    fun formatDateTime(seconds: Long): String {
        return SimpleDateFormat("yyyy-MM-dd:HH:mm", Locale.US).format(Date(seconds * MILLIS_PER_SECOND))
    }

    fun formatMonthDay(seconds: Long): String {
        return SimpleDateFormat("MM.dd", Locale.US).format(Date(seconds * MILLIS_PER_SECOND))
    }

    fun formatTime(seconds: Long): String {
        return SimpleDateFormat("HH:mm", Locale.US).format(Date(seconds * MILLIS_PER_SECOND))
    }

    private fun resetTimeOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    val nowCalendar: Calendar
        /**
         * 获取当前 Calendar 的时间
         */
        get() {
            // A copy of CalendarManager.selectedCalendar, so it keeps its first day of the week.
            val calendar = CalendarManager.selectedCalendar
            calendar.timeInMillis = Calendar.getInstance().timeInMillis
            return calendar
        }

    /**
     * 计算时间间隔是多少天
     * @param millis1 毫秒1
     * @param millis2 毫秒2
     */
    fun daysBetween(millis1: Long, millis2: Long): Int {
        val ret: Long
        // On API 26+ the count is signed and calendar-based in the default zone (millis2 earlier
        // than millis1 gives a negative result). The fallback is unsigned and counts whole
        // 86,400,000 ms blocks, so across a DST change or a midnight boundary the two branches can
        // differ by one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val zone = TimeZone.getDefault().toZoneId()
            val t1: LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis1), zone)
            val t2: LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis2), zone)
            ret = ChronoUnit.DAYS.between(t1, t2)
        } else {
            ret = Math.abs(millis1 - millis2) / MILLIS_PER_DAY
        }
        return ret.toInt()
    }

    /**
     * 把 calendar 转换为秒数
     * 注意：会重置 Calendar 的时分秒毫秒时间
     */
    fun toSeconds(calendar: Calendar): Long {
        // Mutates the caller's Calendar: the result is always that day's 00:00, never the exact
        // instant.
        resetTimeOfDay(calendar)
        return calendar.timeInMillis / 1000
    }

    /**
     * 当前时间的秒数
     */
    fun currentSeconds(): Long {
        return System.currentTimeMillis() / 1000
    }

    /**
     * 某时间当天 00:00 的秒数
     */
    fun dayStartSeconds(millis: Long): Long {
        // Works on a copy of selectedCalendar, so the selected date is left as it was.
        val calendar = CalendarManager.selectedCalendar
        calendar.timeInMillis = millis
        resetTimeOfDay(calendar)
        return calendar.timeInMillis / 1000
    }

    fun timeOfDaySeconds(hour: Int, minute: Int): Long {

        // Starts from today; e.g. hour 9, minute 30 gives today 09:30:00 as
        // epoch seconds.
        val calendar = nowCalendar
        resetTimeOfDay(calendar)
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        return calendar.timeInMillis / 1000
    }

    /**
     * 今天 00:00 的秒数
     */
    fun todayStartSeconds(): Long {
        val calendar = CalendarManager.selectedCalendar
        calendar.timeInMillis = Calendar.getInstance().timeInMillis
        return toSeconds(calendar)
    }

    /**
     * 明天 00:00 的秒数
     */
    fun tomorrowStartSeconds(): Long {
        val calendar = CalendarManager.selectedCalendar
        // The day is added on a fresh Calendar and only its millis copied, so the selected
        // calendar's other settings still decide where midnight falls.
        val tomorrow = Calendar.getInstance()
        tomorrow.add(Calendar.DAY_OF_MONTH, 1)
        calendar.timeInMillis = tomorrow.timeInMillis
        return toSeconds(calendar)
    }
}
