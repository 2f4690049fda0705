/*
 * Offers up to three buttons, each playing a key sound, running its own optional callback and then
 * dismissing. Callers set message, the callbacks and visibility before showing the dialog;
 * onViewCreated reads them once, so later changes do not reach the views.
 */
package dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import ui.binding.DialogTomatoPromptBinding

class TomatoPromptDialog : BaseBindingDialog<DialogTomatoPromptBinding>(DialogTomatoPromptBinding::inflate) {

    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var onExtra: (() -> Unit)? = null
    var message: String = ""
    var visibility: String = "VISIBLE"


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.e("被创建了", "被创建了")

        // Only the exact string "GONE" hides the extra button; any other value, such as "gone" or
        // "INVISIBLE", leaves it visible.
        if (visibility == "GONE") {
            binding.goNext.visibility = View.GONE
        } else {
            binding.goNext.visibility = View.VISIBLE
        }


        // logout is wired to onConfirm and next to onCancel.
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

        // While goNext is GONE the user cannot tap it, so onExtra only fires when visibility was
        // not "GONE".
        binding.goNext.setOnClickListener {
            SoundEffectPlayer.playSaveKey()
            onExtra?.invoke()
            dismiss()
        }

        binding.content.text = message
    }
}
