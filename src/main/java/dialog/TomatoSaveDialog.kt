/*
 * Asks a two-way question whose message and button labels come from caller-set fields, read once
 * in onViewCreated. Each button plays a key sound, runs its optional callback and then dismisses
 * the dialog.
 */
package dialog

import android.os.Bundle
import android.view.View
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import ui.binding.DialogTomatoIsSaveBinding
import app.ui.view.isNotNullOrEmpty

class TomatoSaveDialog : BaseBindingDialog<DialogTomatoIsSaveBinding>(DialogTomatoIsSaveBinding::inflate) {

    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var message: String = ""
    var cancelText: String = ""
    var confirmText: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // A label replaces the layout's text only when isNotNullOrEmpty holds for it; otherwise
        // the layout's own label stays.
        if (cancelText.isNotNullOrEmpty()) {
            binding.next.text = cancelText
        }

        if (confirmText.isNotNullOrEmpty()) {
            binding.logout.text = confirmText
        }

        // logout runs onConfirm and carries confirmText; next runs onCancel and carries
        // cancelText.
        binding.logout.setOnClickListener {
            SoundEffectPlayer.playCancelKey()
            onConfirm?.invoke()
            dismiss()
        }

        binding.next.setOnClickListener {
            SoundEffectPlayer.playSaveKey()
            onCancel?.invoke()
            dismiss()
        }

        binding.content.text = message
    }
}
