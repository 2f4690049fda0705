/*
 * Contract for row callbacks: swipe by position, moving an item between positions, drawing a row's
 * offsets, and getting a row's view.
 */
package todo.plan.tomatotime.activity.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface IMoveAndSwipeCallback {
    fun onSwiped(position: Int)
    fun onMove(source: Int, dst: Int)
    fun onChildDraw(viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float)
    fun getItemFrontView(mPreOpened: RecyclerView.ViewHolder?): View?
}
