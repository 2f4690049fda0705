/*
 * Bottom dialog, 217.5 dp tall, for choosing a repeat rule; the caller sets rule, start, end and
 * onEnsureClicked before showing, and onViewCreated passes them to the view.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import todo.plan.tomatotime.activity.widget.statistics.extend.dp
import ui.binding.SelectRepeatDialogBinding

class TimeRuleDialog : BaseEditDialog(217.5.dp) {

  private lateinit var binding: SelectRepeatDialogBinding

  var rule: String? = null

  var start: Long = 0L

  var end: Long = 0L

  var onEnsureClicked: ((rule: String, end: Long) -> Unit)? = null

  var onCancelClicked: (() -> Unit)? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = SelectRepeatDialogBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.selectRepeatView.rule = rule
    binding.selectRepeatView.end = end
    binding.selectRepeatView.start = start
    binding.selectRepeatView.onCancelClicked = ::dismissAllowingStateLoss
    // The callback gets the chosen rule and an end value; nothing here dismisses the dialog on
    // ensure, so the callback must close it if needed.
    binding.selectRepeatView.onEnsureClicked = onEnsureClicked
  }
}
