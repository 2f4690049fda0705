/*
 * Shows one ViewPager page per calendar day, with a popup of view options and a button that asks
 * the host to start a timer. onViewCreated sets up the adapter, pager, status toggle and click
 * handlers. onDateChanged moves the pager to the chosen day, and onHiddenChanged rebinds the
 * toggle each time the fragment is shown again. Each popup action flips a preference, dismisses
 * the popup and then calls ListenerHub.notifyUpdate so that other views refresh.
 */
package app.planed

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.ViewFeedback
import todo.plan.tomatotime.activity.fragment.todo.planed.PlanedBaseFragment
import ui.binding.FragmentFourPlanedBinding
import ui.dialog.ChooseMorePopup
import app.ui.view.dp

/**
 * A simple [Fragment] subclass.
 */
class PlanedFourFragment : PlanedBaseFragment<FragmentFourPlanedBinding>(FragmentFourPlanedBinding::inflate) {


    // popupWindow的宽度
    private val POPUP_LAYOUT_WIDTH: Int
        get() = 127.dp

    // popupWindow的高度
    private val POPUP_LAYOUT_HEIGHT: Int
        get() = 170.dp


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewpagerFour.adapter = PlanedPagerAdapter(this)
        setupViewPager(binding.viewpagerFour)
        binding.category.mLocation = 0
        bindStatusToggle(binding.toggle)
        binding.moreIcon.setOnClickListener {
            showViewPopup(this@PlanedFourFragment, it)

        }
        binding.addPlanButton.setOnClickListener {
            onStartTimerClicked(this@PlanedFourFragment, it)
        }

    }


    override fun onDateChanged(skip: Boolean, smooth: Boolean) {
        // When skip is true the pager stays on its current page.
        if (skip) return
        // The page index is the number of days since the minimum date, so a day three days after
        // it selects page 3.
        currentPage = CalendarManager.daysFromMinDate
        binding.viewpagerFour.setCurrentItem(currentPage, smooth)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            bindStatusToggle(binding.toggle)
        }
    }

    /**
     * 显示popWindow
     */
    private fun showViewPopup(
        fragment: PlanedFourFragment,
        view: View
    ) {
        val activity = fragment.requireActivity()
        val popup = ChooseMorePopup(activity, "视图")
        // The label set here reflects the preference as read at click time; the handler then flips
        // the preference, as the dateless popups do, before notifying listeners.
        popup.completedAction = {
            if (TomatoPreferences.isHideFinishedPlan) {
                popup.completedText = "隐藏已打卡"
                TomatoPreferences.isHideFinishedPlan = false
                popup.dismiss()
            } else {
                popup.completedText = "显示已打卡"
                TomatoPreferences.isHideFinishedPlan = true
                popup.dismiss()
            }
            ListenerHub.notifyUpdate()

        }
        popup.quadrantAction = {
            if (TomatoPreferences.planedStyle == 1) {
                TomatoPreferences.planedStyle = 4
                popup.quadrantView.text = "切换四象限"
                // Simulates a tap on the activity's root_plan layout so that its own click handler
                // reacts to the new style.
                fragment.requireActivity().findViewById<LinearLayout>(R.id.root_plan).callOnClick()
                popup.dismiss()
            } else {
                TomatoPreferences.planedStyle = 1
                popup.quadrantView.text = "切换成清单"
                fragment.requireActivity().findViewById<LinearLayout>(R.id.root_plan).callOnClick()
                popup.dismiss()
            }
            ListenerHub.notifyUpdate()
        }
        popup.popupWidth = POPUP_LAYOUT_WIDTH
        popup.popupHeight = POPUP_LAYOUT_HEIGHT
        // The popup is anchored below frameLayout, not below the view that was tapped.
        popup.showAsDropDown(
            binding.frameLayout
        )
    }

    private fun onStartTimerClicked(fragment: PlanedFourFragment, view: View) {
        // Feedback is given before the host is called.
        ViewFeedback.perform(view)
        val millis = CalendarManager.selectedTimestamp
        val host = fragment.host
        // Passes the selected day's timestamp to the host. Nothing happens while host is null.
        host?.onValue(0, millis, 2)
    }
}
