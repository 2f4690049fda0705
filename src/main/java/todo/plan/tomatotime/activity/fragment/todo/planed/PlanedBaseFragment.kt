/*
 * Provides a base fragment for paged plan screens. It stays registered with CalendarManager for
 * date changes between attach and detach. It also keeps the hosting MainActivity as a callback. It
 * opens a ViewPager2 on the page for the current date and registers a shared page listener on it.
 * It also changes the root background from a colour string and connects a status toggle to the
 * "hide finished plans" setting.
 */
package todo.plan.tomatotime.activity.fragment.todo.planed

import app.data.Analytics
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.helper.ValueCallback
import app.state.listener.TitleListener
import planed.holder.PlanedPageListener
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.fragment.BindingFragment
import todo.plan.tomatotime.activity.fragment.StatusToggle
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase

abstract class PlanedBaseFragment<VB: ViewBinding>(bind: (LayoutInflater, ViewGroup?, Boolean) -> VB) : BindingFragment<VB>(bind), CalendarManager.DateChangeListener, TitleListener {

    /**
     * Saves the new hide setting and clears the database cache before notifying ListenerHub, so
     * listeners reload data that already uses the new filter.
     */
    class HideStatusHandler : StatusToggle.HideStatusChangeListener {
        override fun onHideStatusChanged(hide: Boolean) {
            Analytics.trackEvent("todo_visual_touch")
            TomatoPreferences.isHideFinishedPlan = hide
            TodolistDatabase.clearCache()
            ListenerHub.notifyUpdate()
        }
    }

    /**
     * A blank title restores the grey window background; otherwise the title must be a string that
     * Color.parseColor accepts, such as "#FF8800", or parsing throws.
     */
    override fun onTitleChanged(title: String?) {
        title?.let {
            if (it.isBlank()) {
                binding.root.setBackgroundResource(R.drawable.window_background_grey)
            } else {
                val color = Color.parseColor(it)
                binding.root.background = ColorDrawable(color)
            }
        } ?: run {
            // 将背景颜色重置为默认指灰色
            binding.root.setBackgroundResource(R.drawable.window_background_grey)
        }
    }

    /**
     * One listener instance is shared, so detachViewPager can remove exactly the callback that
     * setupViewPager added.
     */
    private val pageCallback = PlanedPageListener(this)

    /**
     * Stays null unless the fragment is attached to a MainActivity.
     */
    var host: ValueCallback? = null

    var currentPage = 0            // 本页的位置


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host activity leaves host unset, so callers must handle null.
        if (context is MainActivity) {
            host = context
        }
        // Paired with removeListener in onDetach so the calendar does not keep a reference to a
        // detached fragment.
        CalendarManager.addListener(this)
    }

    /**
     * 准备 Viewpager 并跳转到恰当日期的 Page
     */
    open fun setupViewPager(viewPager: ViewPager2) {
        // 首先跳转到当前的日期
        currentPage = CalendarManager.daysFromMinDate
        // The page index is the day count from the calendar's minimum date, so page 0 is that
        // minimum date; false jumps without a scroll animation.
        viewPager.setCurrentItem(currentPage, false)
        viewPager.registerOnPageChangeCallback(pageCallback)
    }

    fun detachViewPager(viewPager: ViewPager2) {
        viewPager.unregisterOnPageChangeCallback(pageCallback)
    }

    override fun onDetach() {
        CalendarManager.removeListener(this)
        super.onDetach()
    }

    private fun doNothing() {
    }

    /**
     * Shows the saved hide setting first, then installs the handler, so later user toggles update
     * the preference, cache and listeners.
     */
    fun bindStatusToggle(toggle: StatusToggle) {
        toggle.setHidden(TomatoPreferences.isHideFinishedPlan)
        toggle.mHideStatusChangeListener = HideStatusHandler()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }
}
