/*
 * A LinearLayoutManager whose layout pass catches and drops any IndexOutOfBoundsException thrown
 * by the standard layout, so that pass ends early instead of crashing.
 */
package todo.plan.tomatotime.activity.fragment.todo.planed

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CompactLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // 忽略布局过程中的越界异常
        }
    }

}
