/*
 * Creates one PlanedListPageHolder per day page and ties each holder's content to binding and
 * recycling.
 */
package planedlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.R

/**
 * One page per day between the calendar's minimum and maximum dates, like PlanedPagerAdapter.
 */
class PlanedListPagerAdapter(
    private val fragment: PlanedListFragment
) : RecyclerView.Adapter<PlanedListPageHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(fragment.context)

    override fun onBindViewHolder(holder: PlanedListPageHolder, position: Int) {
        // The holder is bound each time it takes a position, and it is released when the pager
        // recycles it.
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanedListPageHolder {
        return PlanedListPageHolder(
            mInflater.inflate(R.layout.planed_one_page_holder, parent, false),
            fragment
        )
    }

    override fun onViewRecycled(holder: PlanedListPageHolder) {
        holder.release()
    }

    /**
     * The page count is daysBetweenMinAndMax, so page i is i days after the minimum date, as the
     * fragment's daysFromMinDate indexing expects.
     */
    override fun getItemCount(): Int = CalendarManager.daysBetweenMinAndMax
}
