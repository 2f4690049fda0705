/*
 * Shows a dialog whose binding the base class inflates. Its single button plays the click sound,
 * then dismisses the dialog.
 */
package ui.dialog

import android.os.Bundle
import android.view.View
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import ui.binding.DialogCategoryIconTutorialBinding

/**
 * The category-icon guide that FragmentGuide shows once (layout dialog_category_icon_tutorial);
 * its button closes it.
 */
class GuideFragment : BaseBindingDialog<DialogCategoryIconTutorialBinding>(DialogCategoryIconTutorialBinding::inflate, false) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is only ready after super.onViewCreated, so the listener is set after that
        // call.
        binding.button.setOnClickListener {
            SoundEffectPlayer.playClick()
            dismiss()
        }
    }
}
