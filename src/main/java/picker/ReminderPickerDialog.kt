/*
 * Wraps a time-select view in a dialog. onViewCreated wires the view's cancel and ensure
 * callbacks. Ensure converts the chosen instant into a time-of-day offset for the listener set
 * through setOnTimeSelected.
 */
package picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialogs.BaseEditDialog
import java.util.Calendar
import ui.binding.TimeSelectDialogBinding

/**
 * Bottom dialog with hour and minute wheels that start at clock (seconds since the epoch). Ensure
 * reports the chosen time as milliseconds after the start of a day, e.g. 08:30 gives 30600000.
 */
class ReminderPickerDialog(private val clock: Long) : BaseEditDialog() {

    private lateinit var binding: TimeSelectDialogBinding

    /**
     * Null until setOnTimeSelected is called; ensure still dismisses without it.
     */
    private var onTimeSelected: ((Long) -> Unit)? = null

    fun setOnTimeSelected(listener: (Long) -> Unit) {
        onTimeSelected = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TimeSelectDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.timeSelectView.initClock = clock
        binding.timeSelectView.onCancelClicked = { dismissAllowingStateLoss() }
        // Only the local hour and minute count; the date and seconds are dropped. For example,
        // 21:05 gives 21*3600 + 5*60 = 75900 seconds, which is reported as 75900000.
        binding.timeSelectView.onEnsureClicked = { chosen ->
            val calendar = Calendar.getInstance().apply { timeInMillis = chosen * 1000 }
            val seconds = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
            onTimeSelected?.invoke(seconds * 1000L)
            dismissAllowingStateLoss()
        }
    }
}
