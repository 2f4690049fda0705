/*
 * Asks whether a change or deletion of a repeating plan applies to all plans or to this one and
 * all future ones. The choice is tracked in isSelectAll and reported on OK through onAllSelected,
 * or through onSingleSelected with the calendar's selected timestamp. deleteMode switches the
 * wording and is read at view creation, so it must be set before showing.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import ui.binding.DialogTipsRepeatBinding

class RepeatChoiceDialog : BaseBindingDialog<DialogTipsRepeatBinding>(DialogTipsRepeatBinding::inflate) {
    var onAllSelected:(()->Unit)?=null
    var onSingleSelected:((Long)->Unit)? = null
    var onCancel:(()-> Unit)?=null
    var deleteMode:Boolean = false
    /**
     * Defaults to true, so the all-plans option is the checked one when the dialog opens.
     */
    private var isSelectAll=true;

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (deleteMode){
            binding.all.text = "删除所有重复计划"
            binding.part.text = "删除此计划和所有将来的计划"
        }else{
            binding.all.text = "更改所有重复计划"
            binding.part.text = "更改此计划和所有将来的计划"
        }
        if (isSelectAll){
            binding.all.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_repeat_check, 0)
        }else{
            binding.part.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_repeat_check, 0)
        }
        binding.all.setOnClickListener(::selectAllOption)
        binding.part.setOnClickListener(::selectSingleOption)
        binding.ok.setOnClickListener(::onConfirmClick)
        binding.close.setOnClickListener(::onCancelClick)
    }

    /**
     * Clearing the other option's drawable first leaves only this option showing the check mark.
     */
    private fun selectAllOption(view: View){
        binding.part.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.all.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_repeat_check, 0)
        isSelectAll=true
    }

    private fun selectSingleOption(view: View){
        binding.all.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.part.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_repeat_check, 0)
        isSelectAll=false;
    }
    private fun onConfirmClick(view: View){
        SoundEffectPlayer.playSaveKey()
        if (isSelectAll){
            onAllSelected?.invoke()
        }else{
            // selectedTimestamp is read at confirm time, not when the dialog opened.
            onSingleSelected?.invoke(CalendarManager.selectedTimestamp)
        }
        dismiss()
    }
    private fun onCancelClick(view: View){
        onCancel?.invoke()
        dismiss()
    }
}
