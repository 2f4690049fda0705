/*
 * Wraps a TimeSelectView in an ExpandablePanel and copies each of the three properties onto the
 * view whenever it is set.
 */
package app.expand

import app.ui.view.dp
import todo.plan.tomatotime.views.TimeSelectView

/**
 * Expands to a fixed 180 dp: the hour and minute wheels over the cancel / ensure buttons.
 */
class TimePanel(view: TimeSelectView)
  : ExpandablePanel<TimeSelectView>(view, 180.dp) {

  /**
   * Seconds since the epoch that the wheels show; 0 shows the present time.
   */
  var clock: Long = 0
    set(value) {
      // Each setter keeps its own copy and pushes it to the view. Changes made directly on the
      // view are not reflected back here.
      field = value
      view.initClock = value
    }

  var onCancel: (() -> Unit)? = null
    set(value) {
      field = value
      view.onCancelClicked = value
    }

  /**
   * Called with the chosen clock in seconds since the epoch.
   */
  var onClockSelected: ((Long) -> Unit)? = null
    set(value) {
      field = value
      view.onEnsureClicked = value
    }
}
