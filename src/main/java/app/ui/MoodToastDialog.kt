/*
 * Shows a bound dialog with two buttons. Each click plays the save sound, runs its optional
 * callback and then dismisses, so a callback runs before dismiss is called.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import ui.binding.MoodToastDialogBinding

class MoodToastDialog : BaseBindingDialog<MoodToastDialogBinding>(MoodToastDialogInflater) {
    var positiveCallback: (() -> Unit)? = null
    var negativeCallback: (() -> Unit)? = null
    var message: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener(::onPositiveClicked)
        binding.ok.setOnClickListener(::onNegativeClicked)
    }

    private fun onPositiveClicked(view: View) {
        SoundEffectPlayer.playSaveKey()
        // A null callback is skipped, but the sound and the dismiss still happen.
        positiveCallback?.invoke()
        dismiss()
    }

    private fun onNegativeClicked(view: View) {
        SoundEffectPlayer.playSaveKey()
        negativeCallback?.invoke()
        dismiss()
    }


    /**
     * Passed to the base class constructor as the function that inflates MoodToastDialogBinding,
     * forwarding the inflater, parent and attach flag unchanged.
     */
    object MoodToastDialogInflater : (LayoutInflater, ViewGroup?, Boolean) -> MoodToastDialogBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): MoodToastDialogBinding {
            return MoodToastDialogBinding.inflate(p1, p2, p3)
        }
    }
}
