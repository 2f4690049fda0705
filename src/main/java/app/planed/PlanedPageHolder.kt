package app.planed

import android.graphics.Rect
import android.view.View
import app.data.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import planed.holder.BasePlanedHolder
import todo.adapter.QuadrantUiEntity
import todo.adapter.TypeQuadrantView
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.dialog.TaskListDetailDialog
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import ui.binding.FragmentFourPlanedBinding

class PlanedPageHolder(v: View, f: PlanedFourFragment): BasePlanedHolder<FragmentFourPlanedBinding>(v, f) {

    private val unimportantUrgentHolder = TypeQuadrantView(
        v.findViewById( R.id.urgent_not_important),
        f.requireContext(),
        f,
        QuadrantUiEntity.factory.typeZero,
        ::onTitleBarClicked,
        ::onIncludeViewClicked,
        ::onItemClicked
    )
    private val important_urgentHolder = TypeQuadrantView(
        v.findViewById( R.id.urgent_important),
        f.requireContext(),
        f,
        QuadrantUiEntity.factory.typeOne,
        ::onTitleBarClicked,
        ::onIncludeViewClicked,
        ::onItemClicked
    )
    private val not_important_not_urgentHolder = TypeQuadrantView(
        v.findViewById( R.id.not_urgent_not_important),
        f.requireContext(),
        f,
        QuadrantUiEntity.factory.typeTwo,
        ::onTitleBarClicked,
        ::onIncludeViewClicked,
        ::onItemClicked
    )
    private val not_important_urgentHolder = TypeQuadrantView(
        v.findViewById( R.id.not_urgent_important),
        f.requireContext(),
        f,
        QuadrantUiEntity.factory.typeThree,
        ::onTitleBarClicked,
        ::onIncludeViewClicked,
        ::onItemClicked
    )

    /**
     * The order here sets the index used for each quadrant's database query and for the `type`
     * argument of the rect helpers.
     */
    private val holders = arrayOf(
        unimportantUrgentHolder,
        important_urgentHolder,
        not_important_not_urgentHolder,
        not_important_urgentHolder
    )

    override fun refreshData() {
        fragment.launch {
            // All four results are gathered before any view is updated, so `hasAll` is known for
            // every quadrant when the display values are chosen.
            val result = Array<Array<TodoBean>?>(holders.size){ null }
            var hasAll = false
            for(i in holders.indices){
                // The queries run one after another on the IO dispatcher, and the filtering and
                // display resume on the fragment's scope.
                result[i] = withContext(Dispatchers.IO){
                    TodolistDatabase.getPlanedFourTodos(dateMillis, i)
                }?.let {
                    if(TomatoPreferences.isHideFinishedPlan) {
                        it.filter { !it.finished }.toTypedArray()
                    }else it
                }?.let {
                    if("" == TomatoPreferences.categoryIdPlan){
                        it.filter { it.cid==null }.toTypedArray()
                    }else{
                        TomatoPreferences.categoryIdPlan?.let {
                            cid->
                            it.filter { it.cid == cid }.toTypedArray()
                        } ?: it
                    }
                }
                if(result[i]?.isNotEmpty()==true) hasAll = true
                // An empty array becomes null, so an empty result and a missing result are
                // displayed the same way.
                if(result[i]?.isEmpty()==true){
                    result[i] = null
                }
            }
            // For example, if only quadrant 1 has items, it gets `1f` and the other three get
            // `0.5f`. If all four are empty, every quadrant gets `1f`.
            for(i in result.indices){
                if(result[i]!=null){
                    holders[i].showItems(result[i]?.toList(), 1f)
                }else{
                    // empty quadrants are dimmed while any other quadrant has items
                    holders[i].showItems(null, if(hasAll) 0.5f else 1f)
                }
            }
        }
    }

    override fun loadContent() {
        holders.forEach { it.registerObserver() }
    }

    override fun clearContent() {
        holders.forEach { it.unregisterObserver() }
    }

    /**
     * `type` indexes `holders` directly, so a value outside 0..3 throws. The returned rect is
     * whatever `getGlobalVisibleRect` wrote for the anchor view.
     */
    fun getAnchorRect(type: Int): Rect {
        return holders[type].include.findViewById<View>(R.id.anchor).run {
            Rect().also { getGlobalVisibleRect(it) }
        }
    }

    /**
     * Writes the quadrant's visible bounds into the caller's `rect` and returns whether any part
     * of it is visible.
     */
    fun isHolderRectVisible(type: Int, rect: Rect):Boolean {
        return holders[type].include.getGlobalVisibleRect(rect)
    }

    private fun onTitleBarClicked(view: QuadrantUiEntity) {
        showTitleEditDialog(view)
    }

    private fun onIncludeViewClicked(view: QuadrantUiEntity){
        handleIncludeClick(view)
    }

    private fun onItemClicked(v: View, bean: TodoBean) {
        openDetail(v, bean)
    }

    private fun handleIncludeClick(tqv: QuadrantUiEntity){
        // The event label is one-based, so type 0 is reported as "1".
        Analytics.trackEvent("todo_title_touch", (tqv.type + 1).toString())
        // If the fragment has no host, the click does nothing beyond the analytics event.
        fragment.host?.onValue(0, dateMillis, tqv.type)
    }

    private fun showTitleEditDialog(tqv: QuadrantUiEntity){
        Analytics.trackEvent("todo_title_touch", (tqv.type + 1).toString())

        // The dialog is shown through the parent fragment's manager without a tag.
        TaskListDetailDialog(tqv.type, dateMillis).show(fragment.parentFragmentManager, null)
    }

}
