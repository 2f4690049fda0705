/*
 * Wraps a SelectRepeatView as a panel whose expanded height is 133.dp plus any extra height the
 * view reports for its function layout. It forwards the rule, end time and button callbacks to the
 * view.
 */
package app.expand

import android.animation.ValueAnimator
import app.ui.view.dp
import todo.plan.tomatotime.views.SelectRepeatView

class RepeatPanel(view: SelectRepeatView)
  : ExpandablePanel<SelectRepeatView>(view, 133.dp) {

  private var functionHeight = 0

  var rule: String? = null
    set(value) {
      field = value
      view.rule = value
    }

  var end: Long = 0
    set(value) {
      field = value
      view.end = value
    }

  var onCancel: (() -> Unit)? = null
    set(value) {
      field = value
      view.onCancelClicked = value
    }

  var onEnsure: ((String?, Long) -> Unit)? = null
    set(value) {
      field = value
      view.onEnsureClicked = value
    }

  init {
    view.rule = null
    view.end = 0
    // While expanded, the panel resizes at once to the base height plus the reported extra and
    // remembers the extra, so later animations span the full height. Reports that arrive while
    // collapsed are ignored.
    view.functionLayoutHeightChanged = {
      if (expanded) {
        view.layoutParams = view.layoutParams.apply {
          this.height = this@RepeatPanel.height + it
          functionHeight = it
        }
      }
    }
  }

  override fun collapse() {
    expanded = false
    cancelAnimator()
    animator = ValueAnimator.ofInt(height + functionHeight, 0)
    runAnimator()
  }

  override fun expand() {
    expanded = true
    cancelAnimator()
    animator = ValueAnimator.ofInt(0, height + functionHeight)
    runAnimator()
  }
}
