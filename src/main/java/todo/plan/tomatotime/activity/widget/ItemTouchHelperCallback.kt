/*
 * Adapts ItemTouchHelper's callback to an IMoveAndSwipeCallback set through
 * setiMoveAndSwipeCallback. Drags report the two adapter positions to its onMove, and swipes hand
 * the row and finger offsets to its onChildDraw, which moves the row's front view. preOpened
 * remembers the last row being swiped, and its front view is put back to zero translation when a
 * different row starts swiping. With no callback set, every event is dropped through the safe
 * calls.
 */
package todo.plan.tomatotime.activity.widget

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper as AndroidItemTouchHelper

/**
 * Drives an IMoveAndSwipeCallback: a long press drags a row up or down (onMove), a left swipe
 * slides the row's front view (onChildDraw) to uncover what lies behind it. A swipe never removes
 * the row; the front view stays where the finger left it, and opening another row closes the one
 * opened before.
 */
class ItemTouchHelperCallback : AndroidItemTouchHelper.Callback() {

    /**
     * Null until set; every use goes through ?., so a missing callback drops the events.
     */
    private var callback: IMoveAndSwipeCallback? = null

    /**
     * Only replaced by later swipes, never set back to null.
     */
    private var preOpened: RecyclerView.ViewHolder? = null

    fun setiMoveAndSwipeCallback(callback: IMoveAndSwipeCallback?) {
        this.callback = callback
    }

    /**
     * Rows drag in both vertical directions and swipe only to the left; right swipes are not
     * offered.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int = makeMovementFlags(
        AndroidItemTouchHelper.UP or AndroidItemTouchHelper.DOWN,
        AndroidItemTouchHelper.LEFT
    )

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        callback?.onMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        callback?.onSwiped(viewHolder.adapterPosition)
    }

    /** The swipe never counts as finished, so the row is not dismissed. */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = Float.MAX_VALUE

    /**
     * Like the threshold, an unreachable fling speed keeps a fast swipe from dismissing the row.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = Float.MAX_VALUE

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Drags keep the default drawing, which shifts the whole row; only swipes are handed to
        // the callback.
        if (actionState != AndroidItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }
        // Only the finger moves the front view; the recover animation after release leaves it.
        if (!isCurrentlyActive) return
        // Identity, not equality, so a second swipe on the same row leaves its front view where it
        // is.
        if (preOpened != null && preOpened !== viewHolder) {
            callback?.getItemFrontView(preOpened)?.translationX = 0f
        }
        preOpened = viewHolder
        // dX is negative during a left swipe and is passed on unchanged, so the callback decides
        // how far the front view goes.
        callback?.onChildDraw(viewHolder, dX, dY)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The row itself is not translated during a swipe, only its front view, which stays put.
        viewHolder.itemView.translationY = 0f
    }
}
