/*
 * Shows a message and a "×N" multiplier with two buttons; each button plays a key sound, runs its
 * optional callback and then dismisses the dialog. message and multiplier are copied into the
 * views only in onViewCreated, so callers must set them before the dialog is shown, and later
 * changes do not reach the screen.
 */
package dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import ui.binding.DialogEndRestTimingBinding

class EndRestTimingDialog : BaseBindingDialog<DialogEndRestTimingBinding>(DialogEndRestTimingBinding::inflate) {

    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var timer: CountDownTimer? = null
    var durationMillis: Long = 5 * 60 * 1000L // 默认5分钟，可外部设置
    var message: String = ""
    var multiplier: Int = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // endText is wired to onConfirm and nextButton to onCancel.
        binding.endText.setOnClickListener {
            SoundEffectPlayer.playCancelKey()
            onConfirm?.invoke()
            dismiss()
        }

        binding.nextButton.setOnClickListener {
            SoundEffectPlayer.playSaveKey()
            onCancel?.invoke()
            dismiss()
        }

        // With multiplier 3 this reads "×3"; the default 1 reads "×1".
        binding.restFqNumberText.text = "×$multiplier"
        binding.contentText.text = message
    }
}
