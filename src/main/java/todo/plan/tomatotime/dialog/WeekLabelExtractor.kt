/*
 * Returns the TextView that is the first child of a FrameLayout weekday cell, and any other view
 * fails the cast.
 */
package todo.plan.tomatotime.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

object WeekLabelExtractor : (View) -> TextView {
    override fun invoke(p1: View): TextView {
        return (p1 as FrameLayout).getChildAt(0) as TextView
    }
}
