/*
 * Shows a two-button prompt that displays message. The close button plays the cancel sound, runs
 * onConfirm and dismisses. The logout button only plays the save sound and dismisses.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import ui.binding.DialogEndAbsorbedBinding

class EndAbsorbedDialog : BaseBindingDialog<DialogEndAbsorbedBinding>(DialogEndAbsorbedBinding::inflate){
    // 回调接口
    var onDismiss:(()->Unit)?=null
    var onConfirm:(()->Unit)?=null
    /**
     * Read once when the view is created, so it must be set before the dialog is shown; later
     * changes are not displayed.
     */
    var message:String=""
    private fun onConfirmClick(view:View){
        SoundEffectPlayer.playCancelKey()
        onConfirm?.invoke()
        dismiss()
    }
    private fun onCancelClick(view:View){
        SoundEffectPlayer.playSaveKey()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置按钮点击监听器
        binding.close.setOnClickListener(::onConfirmClick)
        binding.logout.setOnClickListener(::onCancelClick)
        binding.textExp.text = message
    }
}
