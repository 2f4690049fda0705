/*
 * Turns epoch-millisecond timestamps into date and time text, and computes day boundaries in the
 * device's default time zone. Each formatting method builds its own SimpleDateFormat per call, and
 * the object has no fields, so the methods can be called in any order. The three weekday methods
 * format the timestamp with pattern "E" in simplified Chinese and map that short name to a longer
 * one, optionally after a month-day or full date. getWeekDates and the midnight helpers read the
 * current clock, and subtractOneDay works on seconds rather than milliseconds.
 */
package date

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

//格式化日期时间：
//
//formatPattern(thisTime, type) — 自定义格式
//formatCustomPattern — 格式为 "yyyy年MM月dd日"
//formatDayTimePattern — 格式为 "dd天HH小时mm分钟"
//formatMonthDayPattern — 格式为 "MM月dd日"
//formatYearMonthPattern — 格式为 "yyyy年MM月"
//formatDatePattern — 格式为 "yyyy-MM-dd"
//formatDotMonthDay — 格式为 "MM.dd"
//formatIsoDate — 格式为 "yyyy-MM-dd"
//formatMonthDay — 格式为 "MM-dd"
//formatYearMonthCn — 格式为 "yyyy年MM月"
//formatDayOfMonth — 格式为 "dd"
//formatMonth — 格式为 "MM"
//formatYear — 格式为 "yyyy"
//formatHourMinute — 格式为 "HH:mm"
//formatHour — 格式为 "HH"
//formatMinute — 格式为 "mm"
//星期相关：
//
//formatMonthDayWithWeekday — 返回如 "08月15日 星期二" 的格式文本
//getWeekdayName — 返回如 "星期二" 的字符串
//getWeekDates — 获取本周从周一到周日的日期列表
//时间计算：
//
//getTodayStartMillis — 获取今天0点的毫秒时间戳
//getTomorrowStartMillis — 获取明天0点的毫秒时间戳
//subtractOneDay — 时间戳减去一天（秒计算，86400秒=1天）
@SuppressLint("SimpleDateFormat")
object DateUtils {
    /**
     * Every method here that takes a type parameter works this way and differs only in its default
     * pattern. The formatter uses the default locale and time zone, and a malformed pattern makes
     * the SimpleDateFormat constructor throw IllegalArgumentException.
     */
    fun formatPattern(thisTime: Long, type: String = "yyyy-MM-dd"): String? {
        val sdf = SimpleDateFormat(type)
        return sdf.format(Date(thisTime))
    }

    fun formatCustomPattern(thisTime: Long, type: String = "yyyy年MM月dd日"): String? {
        val sdf = SimpleDateFormat(type)
        return sdf.format(Date(thisTime))
    }

    /**
     * Fields come from the timestamp as a calendar date, so dd is the day of month (01–31) and HH
     * is the hour of day, not an elapsed duration.
     */
    fun formatDayTimePattern(thisTime: Long, type: String = "dd天HH小时mm分钟"): String? {
        val sdf = SimpleDateFormat(type)
        return sdf.format(Date(thisTime))
    }

    fun formatMonthDayPattern(thisTime: Long, type: String = "MM月dd日"): String? {
        val sdf = SimpleDateFormat(type)
        return sdf.format(Date(thisTime))
    }

    fun formatYearMonthPattern(thisTime: Long, type: String = "yyyy年MM月"): String? {
        val sdf = SimpleDateFormat(type)
        return sdf.format(Date(thisTime))
    }

    fun formatDatePattern(thisTime: Long, type: String = "yyyy-MM-dd"): String? {
        val sdf = SimpleDateFormat(type)
        return sdf.format(Date(thisTime))
    }

    fun formatDotMonthDay(thisTime: Long): String? {
        return SimpleDateFormat("MM.dd").format(Date(thisTime))
    }

    fun formatIsoDate(thisTime: Long): String? {
        return SimpleDateFormat("yyyy-MM-dd").format(Date(thisTime))
    }

    fun formatMonthDay(thisTime: Long): String? {
        return SimpleDateFormat("MM-dd").format(Date(thisTime))
    }

    fun formatYearMonthCn(thisTime: Long): String? {
        return SimpleDateFormat("yyyy年MM月").format(Date(thisTime))
    }

    fun getWeekDates(): List<Date>? {
        // Date.day counts Sunday as 0 and Saturday as 6; the next line moves Sunday to 7 so the
        // week runs Monday to Sunday.
        val dayOfWeek = Date().day
        val dates: MutableList<Date> = ArrayList()
        val currentDay = if (dayOfWeek == 0) 7 else dayOfWeek
        // DateUtils.currentSeconds() is scaled to milliseconds before subtracting whole days;
        // the result keeps the current time of day and sits one day before Monday, e.g. on
        // Wednesday (3) it is now minus 3 days.
        val monday = app.helpers.DateUtils.currentSeconds() * 1000 - 24 * 60 * 60 * 1000L * (currentDay)
        var i = 1
        // The post-increment makes the body run for i = 2..8. On the first pass the date is monday
        // plus one day (Monday), stored at index 0, and the last pass stores Sunday at index 6.
        while (i++ <= 7) {
            val date = Date()
            date.setTime(monday + (i - 1) * (24 * 60 * 60 * 1000L))
            dates.add(i - 2, date)
        }
        return dates
    }

    fun formatDayOfMonth(thisTime: Long): String? {
        return SimpleDateFormat("dd").format(Date(thisTime))
    }

    fun formatMonth(thisTime: Long): String? {
        return SimpleDateFormat("MM").format(Date(thisTime))
    }

    fun formatMonthDayWithWeekday(time: Long = System.currentTimeMillis()): String {
        val monthDay = formatPattern(time, "MM月dd日")
        val s = "timetime=$time"
        println(s)
        // The weekday text is formatted in the simplified Chinese locale so it matches the short
        // names below, and any other text falls back to the initial value.
        val weekDay = SimpleDateFormat("E", Locale.SIMPLIFIED_CHINESE).format(time)
        var weekDayStr = "星期一"
        when (weekDay) {
            "周一" -> {
                weekDayStr = "星期一"
            }

            "周二" -> weekDayStr = "星期二"
            "周三" -> weekDayStr = "星期三"
            "周四" -> weekDayStr = "星期四"
            "周五" -> weekDayStr = "星期五"
            "周六" -> weekDayStr = "星期六"
            "周日" -> weekDayStr = "星期天"
        }
        // Two spaces separate the parts, e.g. "08月15日  星期二".
        return "$monthDay  $weekDayStr"
    }

    @Throws(ParseException::class)
    fun getTodayStartMillis(): Long {
        val date = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val format = sdf.format(date.getTime())
        // Formatting to yyyy-MM-dd and parsing back with the same formatter drops the time of day,
        // which gives today's local midnight in milliseconds.
        return sdf.parse(format).getTime()
    }

    /**
     * Uses the yyyy-MM-dd default of formatPattern.
     */
    fun formatDate(thisTime: Long): String? = formatPattern(thisTime)

    fun formatWeekday(): String = getWeekdayName()

    /**
     * Returns only the mapped weekday name: Sunday gives "星期天", and Monday or any unmatched text
     * gives "星期一".
     */
    fun getWeekdayName(time: Long = System.currentTimeMillis()): String {

        val monthDay = formatPattern(time, "yyyy年MM月dd日")
        val s = "timetime=$time"
        println(s)
        val weekDay = SimpleDateFormat("E", Locale.SIMPLIFIED_CHINESE).format(time)
        var weekDayStr = "星期一"
        when (weekDay) {
            "周一" -> {
                weekDayStr = "星期一"
            }

            "周二" -> weekDayStr = "星期二"
            "周三" -> weekDayStr = "星期三"
            "周四" -> weekDayStr = "星期四"
            "周五" -> weekDayStr = "星期五"
            "周六" -> weekDayStr = "星期六"
            "周日" -> weekDayStr = "星期天"
        }
        return weekDayStr
    }

    /**
     * Uses the same weekday mapping, placed after the full yyyy年MM月dd日 date with two spaces
     * between them.
     */
    fun formatFullDateWithWeekday(time: Long = System.currentTimeMillis()): String {
        val monthDay = formatPattern(time, "yyyy年MM月dd日")
        val s = "timetime=$time"
        println(s)
        val weekDay = SimpleDateFormat("E", Locale.SIMPLIFIED_CHINESE).format(time)
        var weekDayStr = "星期一"
        when (weekDay) {
            "周一" -> {
                weekDayStr = "星期一"

            }

            "周二" -> weekDayStr = "星期二"
            "周三" -> weekDayStr = "星期三"
            "周四" -> weekDayStr = "星期四"
            "周五" -> weekDayStr = "星期五"
            "周六" -> weekDayStr = "星期六"
            "周日" -> weekDayStr = "星期天"
        }
        return "$monthDay  $weekDayStr"
    }

    fun formatHourMinute(thisTime: Long): String? {
        return SimpleDateFormat("HH:mm").format(Date(thisTime))
    }

    fun formatHour(thisTime: Long): String? {
        return SimpleDateFormat("HH").format(Date(thisTime))
    }

    fun formatMinute(thisTime: Long): String? {
        return SimpleDateFormat("mm").format(Date(thisTime))
    }

    @Throws(ParseException::class)
    fun getTomorrowStartMillis(): Long {
        val date = Date()
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        // Calendar.add rolls over months and years, so on the last day of a month the result falls
        // on the first of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.AM_PM, 0)
        calendar.set(Calendar.HOUR, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val time = calendar.getTime().getTime()
        // The round trip through yyyy-MM-dd pins the result to midnight, and it also zeroes the
        // milliseconds that the set calls above leave untouched.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val format = sdf.format(time)
        return sdf.parse(format).getTime()
    }


    fun formatYear(thisTime: Long): String? {
        return SimpleDateFormat("yyyy").format(Date(thisTime))
    }

    /**
     * Subtracts 86400, which is one day only when time is in seconds, e.g. 100000 gives 13600; a
     * millisecond timestamp moves back about 86 seconds.
     */
    fun subtractOneDay(time: Long): Long {
        return time - 86400
    }
}
