/*
 * Shows a two-button confirmation popup. The owner sets the optional onConfirm and onCancel
 * callbacks before showing it. Each button plays the save sound, runs its callback if one is set,
 * then dismisses the dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import ui.binding.ToastDialogBinding

class ConfirmDialog:BaseBindingDialog<ToastDialogBinding>(ToastDialogBinding::inflate) {
    var message:String? = null
    var onCancel:(()->Unit)?=null
    var onConfirm:(()->Unit)?=null

    /**
     * The callback runs before dismiss(), and if no callback is set the click only plays the sound
     * and closes the dialog.
     */
    private fun onConfirmClick(view:View){
        SoundEffectPlayer.playSaveKey()
        onConfirm?.invoke()
        dismiss()
    }
    private fun onCancelClick(view:View){
        SoundEffectPlayer.playSaveKey()
        onCancel?.invoke()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(::onConfirmClick)
        binding.okButton.setOnClickListener(::onCancelClick)
    }
}
