/*
 * Drives one day page of the planned list: bind works out the page's date from its adapter
 * position, fills the page through the subclass hooks and subscribes to ListenerHub, so later
 * updates rerun refreshData. release undoes this by clearing the content and unsubscribing, so
 * each bind needs a matching release.
 */
package planed.holder

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import detail.DetailNavigator
import app.helpers.DateUtils
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.fragment.todo.planed.PlanedBaseFragment
import todo.plan.tomatotime.database.bean.TodoBean
import java.util.Calendar

abstract class BasePlanedHolder<VB : ViewBinding>(view: View, val fragment: PlanedBaseFragment<VB>) :
    RecyclerView.ViewHolder(view), ListenerHub.UpdateListener {

    /**
     * Set by bind from DateUtils.toSeconds, so it stays 0 until the first bind.
     */
    var dateMillis = 0L

    open fun bind() {
        // Each page is one day after the calendar's first date
        val date = CalendarManager.minDate.clone() as Calendar
        date.add(Calendar.DAY_OF_YEAR, this.adapterPosition)
        this.dateMillis = DateUtils.toSeconds(date)
        loadContent()
        refreshData()
        ListenerHub.addUpdateListener(this)
    }

    fun openDetail(view: View, bean: TodoBean) {
        SoundEffectPlayer.playClick()
        view.transitionName = bean.id
        // With no context nothing opens, though the click sound has already played.
        fragment.context?.let {
            DetailNavigator.open(
                it,
                bean,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    fragment.requireActivity(),
                    Pair(view, view.transitionName)
                ).toBundle()
            )
        }
    }

    fun release() {
        clearContent()
        ListenerHub.removeUpdateListener(this)
    }

    override fun onUpdate() {
        refreshData()
    }

    abstract fun refreshData()

    abstract fun loadContent()

    abstract fun clearContent()
}
