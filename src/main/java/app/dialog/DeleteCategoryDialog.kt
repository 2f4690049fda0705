/*
 * Asks the user to confirm deleting the category passed in, with the category name shown in red.
 * On confirm it passes that same category to onRefresh and closes. Cancel only plays the cancel
 * sound and closes.
 */
package app.dialog

import android.os.Bundle
import android.text.Html
import android.view.View
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import todo.plan.tomatotime.database.bean.TodoCatBean
import ui.binding.DialogDeleteClassBinding

class DeleteCategoryDialog(val category: TodoCatBean?=null,val onRefresh:((TodoCatBean)->Unit)?=null) : BaseBindingDialog<DialogDeleteClassBinding>(DialogDeleteClassBinding::inflate) {

    private fun onCancelClick(view:View){
        SoundEffectPlayer.playCancelKey()
        dismiss()
    }
    private fun onConfirmClick(view:View){
        SoundEffectPlayer.playSaveKey()
        // category!! throws if the dialog was built without a category, so callers must pass one
        // whenever the delete button can be clicked.
        onRefresh?.invoke(category!!)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message warns that the category's events become uncategorized; a null category
        // renders as the literal text null.
        binding.textView.text=Html.fromHtml("删除<font color='#E2040B'>“${category?.name}”</font>分类后，该分类下所有事件将变更为无分类。确认删除吗？")
        binding.closeText.setOnClickListener(::onCancelClick)
        binding.deleteText.setOnClickListener(::onConfirmClick)
    }
}
