/*
 * Offers confirm and clear actions. The OK button plays the save sound, runs onConfirm and
 * dismisses. The close icon runs onClear and dismisses without a sound.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import ui.binding.DialogRemindDateBinding

class RemindDateDialog: BaseBindingDialog<DialogRemindDateBinding>(DialogRemindDateBinding::inflate) {
    var onConfirm:(()->Unit)?=null
    var onClear:(()->Unit)?=null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeIcon.setOnClickListener(::onClearClick)
        binding.okButton.setOnClickListener(::onConfirmClick)
    }
    private fun onConfirmClick(view:View){
        SoundEffectPlayer.playSaveKey()
        onConfirm?.invoke()
        dismiss()
    }
    /**
     * Unlike confirm, this plays no sound, and an unset onClear makes it a plain dismiss.
     */
    private fun onClearClick(view:View){
        onClear?.invoke()
        dismiss()
    }
}
