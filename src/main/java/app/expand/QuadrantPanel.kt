/*
 * Wraps a FourQuadrantView as a 150.dp panel, forwarding the chosen type and the type-change
 * callback to the view.
 */
package app.expand

import todo.plan.tomatotime.views.FourQuadrantView
import app.ui.view.dp

class QuadrantPanel(view: FourQuadrantView) : ExpandablePanel<FourQuadrantView>(view, 150.dp) {

  var type: Int = 2
    set(value) {
      field = value
      view.type = type
    }

  var onTypeChanged: ((Int) -> Unit)? = null
    set(onTypeChanged) {
      field = onTypeChanged
      view.onTypeCheckChanged = onTypeChanged
    }

}
