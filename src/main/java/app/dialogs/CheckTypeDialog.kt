/*
 * Bottom dialog holding a quadrant selector; the caller sets type and onTypeCheckChanged before
 * showing, and onViewCreated copies both into the view.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.DialogSelectQuadrantBinding

class CheckTypeDialog : BaseEditDialog() {

  private lateinit var binding: DialogSelectQuadrantBinding

  var type: Int = 2

  var onTypeCheckChanged: ((type: Int) -> Unit)? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DialogSelectQuadrantBinding.inflate(
      inflater, container, false
    )

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Both values are copied only here, so setting them after the view exists has no effect.
    binding.quadrantView.type = type
    binding.quadrantView.onTypeCheckChanged = onTypeCheckChanged
  }

}
