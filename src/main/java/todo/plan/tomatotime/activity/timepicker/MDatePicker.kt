/*
 * Wraps the platform date and time dialogs behind a builder. show presets the date dialog to the
 * current date, using the builder's month and day where they are set. The dialog's callback builds
 * a fresh Calendar for the picked day. Without showTime, the listener gets that day's local
 * midnight in epoch seconds. With it, a 24-hour time dialog opens and the listener gets the day at
 * the picked hour and minute instead.
 */
package todo.plan.tomatotime.activity.timepicker

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import java.util.Calendar

/**
 * Date picker built with a builder: shows the platform date dialog preset to the default month/day
 * of the current year and hands the picked day (start of day, in seconds) to the listener; with
 * setShowTime(true) a time dialog follows and the picked day and time are handed on.
 */
class MDatePicker private constructor(private val builder: Builder) {

    fun show() {
        val calendar = Calendar.getInstance()
        // defaultMonth is a 0-based Calendar month (0 is January); the default -1 keeps the
        // current month, and a defaultDay of 0 keeps today's day.
        if (builder.defaultMonth >= 0) calendar.set(Calendar.MONTH, builder.defaultMonth)
        if (builder.defaultDay > 0) calendar.set(Calendar.DAY_OF_MONTH, builder.defaultDay)
        DatePickerDialog(builder.context, { _, year, month, dayOfMonth ->
            val picked = Calendar.getInstance()
            // clear() zeroes every field, so the result carries no time of day and no seconds or
            // milliseconds from the present moment.
            picked.clear()
            picked.set(year, month, dayOfMonth)
            if (!builder.showTime) {
                // Milliseconds are divided by 1000; because seconds and milliseconds were cleared,
                // the division is exact.
                builder.listener?.invoke(picked.timeInMillis / 1000)
                return@DatePickerDialog
            }
            // Preset to the current hour and minute in 24-hour mode; cancelling this dialog calls
            // no listener.
            TimePickerDialog(builder.context, { _, hour, minute ->
                picked.set(Calendar.HOUR_OF_DAY, hour)
                picked.set(Calendar.MINUTE, minute)
                builder.listener?.invoke(picked.timeInMillis / 1000)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {
            setTitle(builder.title)
            // cancelable applies only to the date dialog; the time dialog keeps its default.
            setCancelable(builder.cancelable)
        }.show()
    }

    class Builder(val context: Context) {
        var scaleEnabled = true
        var selectScaleEnabled = true
        var bgHollowScaleEnabled = true
        var showMonthDay = false
        var disabledStyle: String = "normal"
        var defaultDay = 0
        var defaultMonth = -1
        var listener: ((Long) -> Unit)? = null
        var cancelable = true
        var title: String? = null
        var showDate = true
        var showTime = false
        var style = "normal"

        fun setScaleEnabled(enabled: Boolean) = apply { scaleEnabled = enabled }
        fun setSelectScaleEnabled(enabled: Boolean) = apply { selectScaleEnabled = enabled }
        fun setBgHollowScaleEnabled(enabled: Boolean) = apply { bgHollowScaleEnabled = enabled }
        fun setShowMonthDay(show: Boolean) = apply { showMonthDay = show }
        fun setDisabledStyle(style: String) = apply { disabledStyle = style }
        fun setDefaultDay(day: Int) = apply { defaultDay = day }
        fun setDefaultMonth(month: Int) = apply { defaultMonth = month }
        fun setCancelable(value: Boolean) = apply { cancelable = value }
        fun setTitle(value: String) = apply { title = value }
        fun setShowDate(value: Boolean) = apply { showDate = value }
        fun setShowTime(value: Boolean) = apply { showTime = value }
        fun setStyle(value: String) = apply { style = value }
        fun setOnDateSelectedListener(l: (Long) -> Unit) = apply { listener = l }
        fun build() = MDatePicker(this)
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = Builder(context)
    }
}
