/*
 * Displays a dialog whose text comes from message, with close and confirm buttons. Both play a
 * sound and then dismiss, and confirm runs confirmAction first.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.OpenVipDialogBinding
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog

class OpenVipDialog :
    BaseBindingDialog<OpenVipDialogBinding>(
        viewBindingInflater = OpenVipInflater
    ) {

    var confirmAction: (() -> Unit)? = null

    /**
     * Read only once, in onViewCreated, so it must be set before the view is created. Later
     * changes do not update the shown text, and null leaves the text empty.
     */
    var message:String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textExp.text = message
        binding.close.setOnClickListener(::onCloseClick)
        binding.logout.setOnClickListener(::onConfirmClick)
    }

    private fun onCloseClick(view: View) {
        SoundEffectPlayer.playCancelKey()
        dismiss()
    }

    /**
     * The callback runs before dismiss, so it executes while the dialog is still showing.
     */
    private fun onConfirmClick(view: View) {
        SoundEffectPlayer.playSaveKey()
        confirmAction?.invoke()
        dismiss()
    }

    private object OpenVipInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, OpenVipDialogBinding> by OpenVipDialogBinding::inflate
}
