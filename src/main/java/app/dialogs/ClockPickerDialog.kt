/*
 * Bottom dialog holding a time selector; the caller sets initClock and onEnsureClicked before
 * showing, and onViewCreated hands them to the view.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.TimeSelectDialogBinding

class ClockPickerDialog : BaseEditDialog() {

  private lateinit var binding: TimeSelectDialogBinding

  var initClock: Long = 0

  var onEnsureClicked: ((clock: Long) -> Unit)? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = TimeSelectDialogBinding.inflate(
      inflater, container, false
    )

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.timeSelectView.initClock = initClock
    // Cancel always closes the dialog, and the state-loss variant avoids the exception a plain
    // dismiss throws after state is saved; ensure is passed through without dismissing.
    binding.timeSelectView.onCancelClicked = { dismissAllowingStateLoss() }
    binding.timeSelectView.onEnsureClicked = onEnsureClicked
  }
}
