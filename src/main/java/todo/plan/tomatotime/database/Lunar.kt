/*
 * Turns a millisecond timestamp into a lunar date with a lunar calendar library and picks one
 * short label from it: a festival, else a solar term, else the month or the day.
 */
package todo.plan.tomatotime.database

import com.nlf.calendar.Solar
import java.util.Date

/**
 * The Chinese calendar text under a day in the month grid.
 */
object Lunar {
    /**
     * A lunar festival or solar term when the day has one, the month on the first lunar day,
     * else the lunar day, e.g. "初八".
     */
    fun getSubTextByDate(millis: Long): String {
        val lunar = Solar.fromDate(Date(millis)).lunar
        return lunar.festivals.firstOrNull()
            ?: lunar.jieQi.takeIf { it.isNotEmpty() }
            ?: if (lunar.day == 1) lunar.monthInChinese + "月" else lunar.dayInChinese
    }
}
