/*
 * Lets the user enter or rename a name, prefilled from the constructor argument, with a live
 * character count shown against 10. Saving rejects blank input with a toast. Otherwise it passes
 * the trimmed text to onConfirm, while close only dismisses.
 */
package app.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import ui.binding.EditNameDialogBinding

class EditNameDialog(val name: String?=null, val onConfirm:((String)->Unit)?=null) : BaseBindingDialog<EditNameDialogBinding>(EditNameDialogBinding::inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (name!=null){
            binding.className.setText(name)
            binding.number.text="${name.length}/10"
        }
        // Counts untrimmed characters after every edit, so leading or trailing spaces raise the
        // counter even though save strips them.
        binding.className.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.number.text="${binding.className.text.toString().length}/10"
            }
        })
        binding.close.setOnClickListener(::onCancelClick)
        binding.save.setOnClickListener(::onConfirmClick)
    }

    private fun onCancelClick(view:View){
        SoundEffectPlayer.playCancelKey()
        dismiss()
    }
    private fun onConfirmClick(view:View){
        // Whitespace-only input, such as three spaces, trims to empty, shows the toast and returns
        // early, so the dialog stays open.
        if (TextUtils.isEmpty(binding.className.text.toString().trim())){
            Toast.makeText(context, "名称不能是空哦~", Toast.LENGTH_SHORT).show()
            return
        }
        SoundEffectPlayer.playSaveKey()
        // For example, "  Work " is passed to the callback as "Work".
        onConfirm?.invoke(binding.className.text.toString().trim())
        dismiss()
    }
}
