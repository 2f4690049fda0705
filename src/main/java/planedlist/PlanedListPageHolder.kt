package planedlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import planed.holder.BasePlanedHolder
import todo.adapter.TodoBeanItem
import todo.adapter.TodoItemAdapter
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.fragment.todo.planed.CompactLinearLayoutManager
import todo.plan.tomatotime.database.TodolistDatabase
import ui.CommonAdapterDataObserver
import ui.binding.OnePageHolderBinding
import ui.binding.OnePlanedFragmentBinding

/**
 * One day of the one-list plan tab: the day's todos from getPlanedOneTodos, filtered by the plan
 * category, unfinished first, then a header row and the finished ones.
 */
class PlanedListPageHolder(v: View, f: PlanedListFragment) : BasePlanedHolder<OnePlanedFragmentBinding>(v, f) {

    private val pageBinding = OnePageHolderBinding.bind(v)
    private val adapter = TodoItemAdapter(f.requireContext(), f, ::openDetail)
    private val observer = CommonAdapterDataObserver(pageBinding.recyclerView)

    init {
        pageBinding.recyclerView.layoutManager = CompactLinearLayoutManager(f.requireContext())
        pageBinding.recyclerView.adapter = adapter
    }

    override fun refreshData() {
        fragment.launch {
            // getPlanedOneTodos already drops finished todos when isHideFinishedPlan is set.
            val list = TodolistDatabase.getPlanedOneTodos(dateMillis)?.let {
                // An empty category id keeps only uncategorised to-dos (cid == null). A null id
                // keeps every to-do, and any other value keeps that category's to-dos.
                if ("" == TomatoPreferences.categoryIdPlan) {
                    it.filter { bean -> bean.cid == null }
                } else {
                    TomatoPreferences.categoryIdPlan?.let { cid ->
                        it.filter { bean -> bean.cid == cid }
                    } ?: it.toList()
                }
            }
            // Also covers a null query result; submitting an empty list clears rows from an
            // earlier load.
            if (list.isNullOrEmpty()) {
                pageBinding.placeholderText.visibility = View.VISIBLE
                pageBinding.recyclerView.visibility = View.GONE
                adapter.submitList(emptyList())
                return@launch
            }
            pageBinding.placeholderText.visibility = View.GONE
            pageBinding.recyclerView.visibility = View.VISIBLE
            val data = ArrayList<TodoBeanItem>()
            // Unfinished rows come first, ordered by lsort from high to low, and null lsort values
            // sort last. Each row carries its category's url, looked up per row, or null without a
            // category.
            list.filter { !it.finished }
                .sortedWith { a, b -> compareValues(b.lsort, a.lsort) }
                .mapTo(data) { TodoBeanItem(0, it, it.cid?.let { cid -> TodolistDatabase.getCategoryById(cid)?.url }) }
            val finished = list.filter { it.finished }
            if (finished.isNotEmpty()) {
                // The type 1 row with no bean is the header above the finished to-dos, and it is
                // added only when at least one is finished. For example, 3 unfinished and 2
                // finished give 6 rows.
                data.add(TodoBeanItem(1, null, null))
                finished.sortedWith { a, b -> compareValues(b.lsort, a.lsort) }
                    .mapTo(data) { TodoBeanItem(0, it, it.cid?.let { cid -> TodolistDatabase.getCategoryById(cid)?.url }) }
            }
            adapter.submitList(data)
        }
    }

    override fun loadContent() {
        adapter.registerAdapterDataObserver(observer)
    }

    override fun clearContent() {
        adapter.unregisterAdapterDataObserver(observer)
    }

    /**
     * Screen rect of the first visible row, or null when no row is laid out.
     */
    fun getFirstVisibleRect(): Rect? {
        val lm = pageBinding.recyclerView.layoutManager as LinearLayoutManager
        // On an empty list findFirstVisibleItemPosition gives -1, so findViewByPosition yields
        // null.
        val itemView = lm.findViewByPosition(lm.findFirstVisibleItemPosition()) ?: return null
        // getGlobalVisibleRect fills in only the row's visible part, in screen coordinates.
        return Rect().also { itemView.getGlobalVisibleRect(it) }
    }
}
