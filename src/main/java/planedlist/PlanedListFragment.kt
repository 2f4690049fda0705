/*
 * Hosts the one-list plan tab: a pager with one page per day, a category view, a status toggle and
 * a menu popup. Date changes from CalendarManager move the pager to the matching day. Popup
 * choices flip TomatoPreferences flags, then call ListenerHub.notifyUpdate. The add icon passes
 * the selected date to host.
 */
package planedlist

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.ui.view.dp
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.ViewFeedback
import todo.plan.tomatotime.activity.fragment.todo.planed.PlanedBaseFragment
import ui.binding.OnePlanedFragmentBinding
import ui.dialog.ChooseMorePopup

/**
 * The plan tab as one list per day (planedStyle 1): a day pager of [PlanedListPageHolder]s.
 */
class PlanedListFragment : PlanedBaseFragment<OnePlanedFragmentBinding>(OnePlanedFragmentBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = PlanedListPagerAdapter(this)
        setupViewPager(binding.viewPager)
        binding.categoryView.mLocation = 0
        bindStatusToggle(binding.toggleView)
        binding.moreIcon.setOnClickListener { showViewPopup(it) }
        binding.addPlanOneIcon.setOnClickListener {
            ViewFeedback.perform(it)
            // When host is null, the tap only gives feedback.
            host?.onValue(0, CalendarManager.selectedTimestamp, 2)
        }
    }

    override fun onDateChanged(skip: Boolean, smooth: Boolean) {
        // a date set before the view exists (a widget tap opening the main screen) is read when the pager is set up
        if (skip || view == null) return
        // The page index is the number of days from the calendar's minimum date, which matches the
        // pager adapter's one page per day.
        currentPage = CalendarManager.daysFromMinDate
        binding.viewPager.setCurrentItem(currentPage, smooth)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // Rebinds the toggle each time the tab becomes visible; hiding it does nothing.
            bindStatusToggle(binding.toggleView)
        }
    }

    private fun showViewPopup(view: View) {
        val popup = ChooseMorePopup(requireActivity(), "视图")
        // Each tap flips isHideFinishedPlan and sets the label for the next flip. It then
        // dismisses the popup and notifies ListenerHub.
        popup.completedAction = {
            if (TomatoPreferences.isHideFinishedPlan) {
                popup.completedText = "隐藏已打卡"
                TomatoPreferences.isHideFinishedPlan = false
            } else {
                popup.completedText = "显示已打卡"
                TomatoPreferences.isHideFinishedPlan = true
            }
            popup.dismiss()
            ListenerHub.notifyUpdate()
        }
        // Switches between style 1 and style 4; any other stored style becomes 1. It then
        // simulates a click on the activity's R.id.root_plan view before dismissing and notifying.
        popup.quadrantAction = {
            if (TomatoPreferences.planedStyle == 1) {
                TomatoPreferences.planedStyle = 4
                popup.quadrantView.text = "切换四象限"
            } else {
                TomatoPreferences.planedStyle = 1
                popup.quadrantView.text = "切换成清单"
            }
            requireActivity().findViewById<LinearLayout>(R.id.root_plan).callOnClick()
            popup.dismiss()
            ListenerHub.notifyUpdate()
        }
        popup.popupWidth = 127.dp
        popup.popupHeight = 170.dp
        popup.showAsDropDown(view)
    }
}
