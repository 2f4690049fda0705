/*
 * Formats epoch milliseconds and parses date strings, either by pattern or with a given
 * DateFormat, using one SimpleDateFormat cached per thread. Pattern overloads fetch that cached
 * formatter, set to the pattern, then delegate to the DateFormat overloads.
 */
package app.ui.view

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.formatDate(
    format: String = DEFAULT_PATTERN
): String = formatDate(getFormatter(format))

fun Long.formatDate(
    format: DateFormat = defaultFormatter()
): String {
    val date = Date(this@formatDate)
    return format.format(date)
}

fun String.parseDate(
    format: String = DEFAULT_PATTERN
): Long = parseDate(getFormatter(format))

fun String.parseDate(
    format: DateFormat = defaultFormatter()
): Long = parseTime(this@parseDate, format)

private fun defaultFormatter(): SimpleDateFormat = getFormatter(DEFAULT_PATTERN)

// Reuses one formatter per thread, switching its pattern as needed
private fun getFormatter(pattern: String): SimpleDateFormat {
    var formatter = formatterCache.get()
    if (formatter == null) {
        formatter = SimpleDateFormat(pattern, Locale.getDefault())
        formatterCache.set(formatter)
    } else {
        // Mutates the shared instance, so a formatter obtained earlier on this thread switches
        // pattern too; its locale stays as first created.
        formatter.applyPattern(pattern)
    }
    return formatter
}

private const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss"

private fun parseTime(time: String, format: DateFormat): Long =
    try {
        val date = format.parse(time)
        date.time
    } catch (e: ParseException) {
        // Unparseable input yields -1L after printing the stack trace.
        e.printStackTrace()
        -1L
    }

private val formatterCache = ThreadLocal<SimpleDateFormat>()
