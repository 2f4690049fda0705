/*
 * Lays out adapter items in one horizontal row and scrolls them endlessly, wrapping from the last
 * item back to the first and the other way. The first layout places items left to right from x = 0
 * until the row passes the container width. On each scroll, children that would leave the visible
 * area are recycled first. Gaps at the leading edge are then filled with neighbouring positions,
 * and all children are shifted by -dx. Smooth scrolling asks for a left or right vector based on
 * the first attached child.
 */
package todo.plan.tomatotime.activity.widget

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HorizontalLayoutManager : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Every pass starts from scrap, so views are fetched from the recycler again, not reused
        // in place.
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            return
        }
        var offsetX = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            // Top is fixed at 0, and each child keeps its own measured height.
            layoutDecorated(view, offsetX, 0, offsetX + width, height)
            offsetX += width
            // Stops after the first child that crosses the right edge: with width 1000 and 300 px
            // items, four children are laid out (right edges 300, 600, 900, 1200).
            if (offsetX > this.width) {
                break
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        recycleViews(dx, recycler)
        fill(dx, recycler)
        // Moving children by -dx means a positive dx slides content left, revealing items on the
        // right.
        offsetChildrenHorizontal(dx * -1)
        // The whole dx is always consumed, so scrolling never stops at an end.
        return dx
    }

    // Items wrap around: after the last item comes the first, before the first comes the last.
    private fun fill(dx: Int, recycler: RecyclerView.Recycler) {
        if (dx > 0) {
            var childAt: View?
            while (getChildAt(childCount - 1).also { childAt = it } != null && childAt!!.right - dx <= width) {
                val position = getPosition(childAt!!)
                val view =
                    recycler.getViewForPosition(if (position == itemCount - 1) 0 else position + 1)
                addView(view)
                measureChildWithMargins(view, 0, 0)
                val width = getDecoratedMeasuredWidth(view)
                val height = getDecoratedMeasuredHeight(view)
                // The new view is placed against the old last child in pre-shift coordinates and
                // then moves with the others.
                val left = childAt!!.right
                layoutDecorated(view, left, 0, left + width, height)
            }
        } else {
            var childAt: View?
            while (getChildAt(0).also { childAt = it } != null && childAt!!.left - dx >= 0) {
                val position = getPosition(childAt!!)
                val view =
                    recycler.getViewForPosition(if (position == 0) itemCount - 1 else position - 1)
                // Inserting at index 0 keeps children ordered left to right, which getChildAt(0)
                // here and elsewhere depends on.
                addView(view, 0)
                measureChildWithMargins(view, 0, 0)
                val width = getDecoratedMeasuredWidth(view)
                val height = getDecoratedMeasuredHeight(view)
                val left = childAt!!.left
                layoutDecorated(view, left - width, 0, left, height)
            }
        }
    }

    private fun recycleViews(dx: Int, recycler: RecyclerView.Recycler) {
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                // Ends early once i passes the number of attached children.
                val view: View = getChildAt(i) ?: break
                if (dx > 0) {
                    if (view.right - dx < 0) {
                        removeAndRecycleViewAt(i, recycler)
                    }
                } else {
                    // Only children whose left edge will lie past the right edge are recycled.
                    if (view.left - dx > width) {
                        removeAndRecycleViewAt(i, recycler)
                    }
                }
            }
        }
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return if (childCount == 0) {
            null
        } else {
            val firstChildPos = getPosition(getChildAt(0)!!)
            // Only targets below the first attached position scroll left; any other position
            // scrolls right.
            val direction = if (targetPosition < firstChildPos) -1 else 1
            PointF(direction.toFloat(), 0f)
        }
    }
}
