/*
 * Asks the user to confirm logging out. The close button plays the cancel sound and dismisses. The
 * logout button plays the save sound, runs confirmAction if the caller set one, then dismisses.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import ui.binding.LogOutDialogBinding

class LogOutDialog : BaseBindingDialog<LogOutDialogBinding>(LogOutDialogBinding::inflate) {

    /**
     * While this is null, the logout button only plays the sound and dismisses.
     */
    var confirmAction: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener {
            SoundEffectPlayer.playCancelKey()
            dismissAllowingStateLoss()
        }
        binding.logout.setOnClickListener {
            SoundEffectPlayer.playSaveKey()
            // Runs the action before dismissAllowingStateLoss(), so the action fires while the dialog is still shown.
            confirmAction?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
