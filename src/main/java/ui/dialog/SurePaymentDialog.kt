/*
 * A two-button dialog in which each button plays the cancel or save sound, invokes cancelAction or
 * confirmAction respectively, and then dismisses itself.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.SurePaymentDialogBinding
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog

class SurePaymentDialog :
    BaseBindingDialog<SurePaymentDialogBinding>(
        viewBindingInflater = SurePaymentInflater
    ) {

    /**
     * Both callbacks are optional. When one is null, its button still plays the sound and
     * dismisses.
     */
    var confirmAction: (() -> Unit)? = null

    var cancelAction: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callbacks are read when a button is tapped, not here, so they may be assigned before
        // or after the view is created.
        binding.agree.setOnClickListener(::onCancelClick)
        binding.tvPay.setOnClickListener(::onConfirmClick)
    }

    private fun onCancelClick(view: View) {
        SoundEffectPlayer.playCancelKey()
        cancelAction?.invoke()
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        SoundEffectPlayer.playSaveKey()
        confirmAction?.invoke()
        dismiss()
    }

    private object SurePaymentInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, SurePaymentDialogBinding> by SurePaymentDialogBinding::inflate
}
