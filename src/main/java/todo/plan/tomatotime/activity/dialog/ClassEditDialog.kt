package todo.plan.tomatotime.activity.dialog

import android.os.Bundle
import android.view.View
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.database.bean.TodoCatBean
import ui.binding.ClassEditDialogBinding

/**
 * Names a new category, or renames the given one. Save hands the callback true with a new bean,
 * or false with the renamed bean; a blank name shows the warning and keeps the dialog open.
 * Both arguments have defaults, so the system can recreate the dialog; a recreated one has no
 * callback, and its save only closes it.
 */
class ClassEditDialog(
    private val category: TodoCatBean? = null,
    private val onSaved: (isNew: Boolean, bean: TodoCatBean) -> Unit = { _, _ -> }
) : BaseBindingDialog<ClassEditDialogBinding>(ClassEditDialogBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = if (category == null) "新建分组" else "编辑分组"
        binding.nameWarning.visibility = View.GONE
        category?.let { binding.classNameInput.setText(it.name) }
        binding.closeText.setOnClickListener {
            SoundEffectPlayer.playCancelKey()
            dismiss()
        }
        binding.saveButton.setOnClickListener {
            val name = binding.classNameInput.text?.toString()?.trim().orEmpty()
            if (name.isEmpty()) {
                binding.nameWarning.visibility = View.VISIBLE
                return@setOnClickListener
            }
            SoundEffectPlayer.playSaveKey()
            if (category == null) {
                onSaved(true, TodoCatBean(name))
            } else {
                category.name = name
                onSaved(false, category)
            }
            dismiss()
        }
    }
}
