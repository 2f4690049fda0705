/*
 * Supplies the fragment's pager with one page per day in the calendar range, inflating
 * planed_four_page_holder for each holder and passing it the fragment.
 */
package app.planed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.R

class PlanedPagerAdapter(
        private val fragment: PlanedFourFragment
) : RecyclerView.Adapter<PlanedPageHolder>() {
    /**
     * Created together with the adapter, so the fragment must already have a context.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(fragment.context)

    override fun onBindViewHolder(holder: PlanedPageHolder, position: Int) {
        // The position is not passed, so the holder gets no page index from here.
        holder.bind()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanedPageHolder {
        return PlanedPageHolder(
                mInflater.inflate(R.layout.planed_four_page_holder, parent, false),
                fragment
        )
    }

    override fun onViewRecycled(holder: PlanedPageHolder) {
        // Each holder's release runs as RecyclerView recycles it.
        holder.release()
    }

    override fun getItemCount(): Int {
        // Read on every call, so the page count follows the current range.
        return CalendarManager.daysBetweenMinAndMax
    }


}
