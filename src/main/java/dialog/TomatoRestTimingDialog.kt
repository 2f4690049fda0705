/*
 * Runs a rest countdown in a dialog, showing the remaining time as mm:ss each second next to the
 * "×N" multiplier. Either button stops the timer before running its callback and dismissing; if
 * the countdown completes, the finish listener is told and the dialog closes itself. The timer is
 * built and started in onViewCreated and cancelled in onDestroyView, so durationMillis and
 * multiplier must be set before showing.
 */
package dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import ui.binding.TomatoRestTimingDialogBinding

class TomatoRestTimingDialog : BaseBindingDialog<TomatoRestTimingDialogBinding>(TomatoRestTimingDialogBinding::inflate) {

    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var timer: CountDownTimer? = null
    var durationMillis: Long = 5 * 60 * 1000L // 默认5分钟，可外部设置
    var multiplier: Int = 1
    /**
     * Must be set before the countdown ends, because onFinish calls it through a non-null
     * assertion.
     */
    private var finishListener: FinishListener? = null

    fun setFinishListener(listener: FinishListener?) {
        finishListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.endEarlyText.setOnClickListener {
            SoundEffectPlayer.playCancelKey()
            // Cancelling before the callback stops further ticks, so onFinish cannot fire after
            // the user has already chosen.
            cancelTimer()
            onConfirm?.invoke()
            dismiss()
        }

        binding.nextButton.setOnClickListener {
            SoundEffectPlayer.playSaveKey()
            cancelTimer()
            onCancel?.invoke()
            dismiss()
        }

        binding.restFqNumberText.text = "×$multiplier"

        // Built fresh on each view creation; any earlier instance was cancelled when its view
        // was destroyed.
        timer = object : CountDownTimer(durationMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 125,400 ms gives 125 seconds, shown as 02:05;
                // minutes wrap at 60, so an hour or more shows only the minutes past the hour.
                val totalSeconds = (millisUntilFinished / 1000).toInt()
                val seconds = totalSeconds % 60
                val minutes = (totalSeconds / 60) % 60
                binding.timeText.text = String.format("%02d:%02d", minutes, seconds)
            }

            override fun onFinish() {
                // CountDownTimer gives no tick at zero, so the final value is written here.
                binding.timeText.text = "00:00"
                finishListener!!.onRestFinished()
                dismiss() // 时间结束自动关闭弹窗
            }
        }
        timer?.start()
    }

    override fun onDestroyView() {
        // Stopping the timer first keeps ticks from writing into a binding whose view is gone.
        cancelTimer()
        super.onDestroyView()
    }

    /**
     * Can be called repeatedly; once timer is null, later calls do nothing.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    interface FinishListener {
        fun onRestFinished()
    }
}
