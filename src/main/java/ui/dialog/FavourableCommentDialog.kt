/*
 * Shows a binding-inflated dialog with a close and a confirm button. Each button plays a sound and
 * then dismisses the dialog, and only confirm runs the caller's confirmAction first.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.FavourableCommentDialogBinding
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog

class FavourableCommentDialog :
    BaseBindingDialog<FavourableCommentDialogBinding>(
        viewBindingInflater = FavourableCommentInflater
    ) {

    /**
     * Read at tap time, so it can be assigned any time before confirm is pressed. If it is null,
     * confirming only plays the sound and dismisses.
     */
    var confirmAction: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(::onDismissClick)
        binding.logoutButton.setOnClickListener(::onConfirmClick)
    }

    private fun onDismissClick(view: View) {
        SoundEffectPlayer.playCancelKey()
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        SoundEffectPlayer.playSaveKey()
        confirmAction?.invoke()
        dismiss()
    }

    /**
     * Delegates to the generated inflate reference, so the base class receives a single shared
     * Function3 inflater.
     */
    private object FavourableCommentInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, FavourableCommentDialogBinding> by FavourableCommentDialogBinding::inflate
}
