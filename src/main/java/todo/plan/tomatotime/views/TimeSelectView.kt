/*
 * Lets the user choose a time of day. The initClock setter positions both wheels from a clock, and
 * ensure rebuilds a clock from the wheel positions on the same day. calendarOf is the shared step
 * that turns a clock into a Calendar, falling back to the present for 0.
 */
package todo.plan.tomatotime.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import java.util.Calendar
import ui.binding.SelectTimeBinding
import ui.binding.ViewSelectBottomButtonsBinding

/**
 * Hour and minute wheels over cancel / ensure buttons. A clock is a time in seconds since the
 * epoch; ensure gives the clock's day (today while none is set) at the chosen hour and minute.
 */
class TimeSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val wheels: SelectTimeBinding
    private val buttons: ViewSelectBottomButtonsBinding

    var onCancelClicked: (() -> Unit)? = null

    var onEnsureClicked: ((clock: Long) -> Unit)? = null

    /** Seconds since the epoch; 0 means none, and the wheels then show the present time. */
    var initClock: Long = 0
        set(value) {
            field = value
            val calendar = calendarOf(value)
            // The hour wheel's data runs 00 to 23, so its position equals the hour.
            wheels.hourWheel.setDefaultPosition(calendar.get(Calendar.HOUR_OF_DAY))
            wheels.minuteWheel.setDefaultPosition(calendar.get(Calendar.MINUTE))
        }

    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)
        wheels = SelectTimeBinding.inflate(inflater, this, true)
        buttons = ViewSelectBottomButtonsBinding.inflate(inflater, this)
        // Index equals value in both lists, so currentPosition can be read directly as the hour or
        // minute.
        wheels.hourWheel.setData((0..23).map { String.format("%02d", it) })
        wheels.minuteWheel.setData((0..59).map { String.format("%02d", it) })
        // Runs the setter, so the wheels open at the present time.
        initClock = 0
        buttons.cancel.setOnClickListener { onCancelClicked?.invoke() }
        buttons.ensure.setOnClickListener {
            // For example, wheels at 8 and 30 give that day at 08:30:00.000 in the default time
            // zone.
            val calendar = calendarOf(initClock)
            calendar.set(Calendar.HOUR_OF_DAY, wheels.hourWheel.currentPosition)
            calendar.set(Calendar.MINUTE, wheels.minuteWheel.currentPosition)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // Converts milliseconds back to seconds to match initClock.
            onEnsureClicked?.invoke(calendar.timeInMillis / 1000)
        }
    }

    /**
     * A clock of 0 or below leaves the calendar at the present moment.
     */
    private fun calendarOf(clock: Long): Calendar = Calendar.getInstance().apply {
        if (clock > 0) timeInMillis = clock * 1000
    }
}
