/*
 * Watches a RecyclerView adapter and scrolls the list when its data changes. Inserted ranges bring
 * the first new item to the top unless a shared flag suppresses this, and any move that starts at
 * position 0 sends the list back to its start.
 */
package ui

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CommonAdapterDataObserver(private val recyclerView: RecyclerView) :
    RecyclerView.AdapterDataObserver() {

    /**
     * The flag lives in the companion, so one setting covers every observer instance, and it
     * starts out true.
     */
    companion object {
        // While true, inserted items do not scroll the list to them
        private var suppressed = true

        @JvmStatic
        fun getSuppressed(): Boolean {
            return suppressed
        }

        @JvmStatic
        fun setSuppressed(value: Boolean) {
            suppressed = value
        }
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (suppressed) {
            return
        }
        Log.d("_TL_VW_", "CommonAdapterDataObserver onItemRangeInserted")
        // This needs a LinearLayoutManager; an offset of 0 aligns the first inserted row with the
        // top edge.
        val layoutManager = recyclerView.layoutManager
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(positionStart, 0)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        // Only moves whose source is position 0 cause the scroll.
        if (fromPosition == 0) {
            Log.d("_TL_VW_", "CommonAdapterDataObserver onItemRangeMoved")
            recyclerView.scrollToPosition(0)
        }
    }
}
