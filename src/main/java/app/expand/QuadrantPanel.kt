package app.expand

import todo.plan.tomatotime.views.FourQuadrantView
import g4.DensityUtil

/**
 * Fixed expanded height of 150 dp, converted to pixels once at construction.
 */
class QuadrantPanel(view: FourQuadrantView) : ExpandablePanel<FourQuadrantView>(view, DensityUtil.dpToPx(150)) {

  /**
   * Each assignment is pushed to the view, so the view shows the same type as this panel.
   */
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
