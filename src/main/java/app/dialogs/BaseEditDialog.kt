/*
 * Base for edit dialogs shown as a full-width sheet pinned to the bottom of the screen; subclasses
 * pass a window height to the constructor and supply their own content view.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import todo.plan.tomatotime.R

abstract class BaseEditDialog(
  var height: Int = WRAP_CONTENT
) : DialogFragment() {

  // Full-width dialog anchored to the bottom of the screen.
  override fun onCreateDialog(
    savedInstanceState: Bundle?
  ): Dialog = Dialog(requireContext(), R.style.AbstractEditTodoDialog).apply {
    window?.apply {
      decorView.setPadding(0, 0, 0, 0)
      setGravity(Gravity.BOTTOM)
      attributes.width = MATCH_PARENT
      // Applied once at creation, so changing height later leaves a dialog that is already shown
      // at its old size.
      attributes.height = this@BaseEditDialog.height
      setWindowAnimations(R.style.AbstractEditTodoDialogAnimations)
    }
  }

}
