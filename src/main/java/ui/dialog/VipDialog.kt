/*
 * Wires three views of an inflated dialog to two handlers. The close button plays the cancel sound
 * and dismisses. The picture and the text play the save sound and run whatever action setOnConfirm
 * stored, leaving any closing to that action.
 */
package ui.dialog

import android.os.Bundle
import android.view.View
import ui.binding.VipDialogBinding
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog

/**
 * Invites a user without VIP to open it: a tap on the picture or the text runs the confirm action,
 * the close button only closes.
 */
class VipDialog : BaseBindingDialog<VipDialogBinding>(VipDialogBinding::inflate) {

    /**
     * Null until setOnConfirm is called, so a confirm tap before then only plays the sound.
     */
    private var confirmAction: (() -> Unit)? = null

    /**
     * The action closes the dialog itself if it should close.
     */
    fun setOnConfirm(action: () -> Unit) {
        confirmAction = action
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(::onCloseClick)
        binding.bgImage.setOnClickListener(::onConfirmClick)
        binding.vipText.setOnClickListener(::onConfirmClick)
    }

    private fun onCloseClick(view: View) {
        SoundEffectPlayer.playCancelKey()
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        SoundEffectPlayer.playSaveKey()
        confirmAction?.invoke()
    }
}
