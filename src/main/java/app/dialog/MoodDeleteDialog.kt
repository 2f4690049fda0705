package app.dialog

import android.os.Bundle
import android.view.View
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import ui.binding.MoodDeleteDialogBinding

class MoodDeleteDialog : BaseBindingDialog<MoodDeleteDialogBinding>(
    viewBindingInflater = MoodDeleteDialogBinding::inflate
) {

    /**
     * Not read anywhere in this class.
     */
    var message: String? = null
    /**
     * Both actions are nullable; when unset, a click still plays the sound and calls dismissAllowingStateLoss().
     */
    var primaryAction: (() -> Unit)? = null
    var secondaryAction: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike LogOutDialog's close, this button plays the save sound and runs secondaryAction
        // before dismissAllowingStateLoss().
        binding.closeButton.setOnClickListener {
            SoundEffectPlayer.playSaveKey()
            secondaryAction?.invoke()
            dismissAllowingStateLoss()
        }

        binding.okButton.setOnClickListener {
            SoundEffectPlayer.playSaveKey()
            primaryAction?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
