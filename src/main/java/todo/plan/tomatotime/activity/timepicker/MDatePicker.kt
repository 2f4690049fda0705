package todo.plan.tomatotime.activity.timepicker

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

/**
 * Date picker built with a builder: shows the platform date dialog preset to the default month/day
 * of the current year and hands the picked day (start of day, in seconds) to the listener.
 */
class MDatePicker private constructor(private val builder: Builder) {

    fun show() {
        val calendar = Calendar.getInstance()
        if (builder.defaultMonth >= 0) calendar.set(Calendar.MONTH, builder.defaultMonth)
        if (builder.defaultDay > 0) calendar.set(Calendar.DAY_OF_MONTH, builder.defaultDay)
        DatePickerDialog(builder.context, { _, year, month, dayOfMonth ->
            val picked = Calendar.getInstance()
            picked.clear()
            picked.set(year, month, dayOfMonth)
            builder.listener?.invoke(picked.timeInMillis / 1000)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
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

        fun setScaleEnabled(enabled: Boolean) = apply { scaleEnabled = enabled }
        fun setSelectScaleEnabled(enabled: Boolean) = apply { selectScaleEnabled = enabled }
        fun setBgHollowScaleEnabled(enabled: Boolean) = apply { bgHollowScaleEnabled = enabled }
        fun setShowMonthDay(show: Boolean) = apply { showMonthDay = show }
        fun setDisabledStyle(style: String) = apply { disabledStyle = style }
        fun setDefaultDay(day: Int) = apply { defaultDay = day }
        fun setDefaultMonth(month: Int) = apply { defaultMonth = month }
        fun setOnDateSelectedListener(l: (Long) -> Unit) = apply { listener = l }
        fun build() = MDatePicker(this)
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = Builder(context)
    }
}
