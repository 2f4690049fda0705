/*
 * Shows and hides the dropdown guide on MainActivity, with activeView as the only state the two
 * calls share. showGuide inflates the guide stub, disables back, stores a weak reference to the
 * view and starts its enter animations. hideGuide records in GuidePrefs that scrolling is over and
 * re-enables back. If a view was shown, it also fades that view out and hides it after 250 ms.
 */
package todo.plan.tomatotime.activity.obscuration.guidance

import android.view.View
import app.data.Analytics
import app.guide.AnimUtils
import app.guide.GuidePrefs
import java.lang.ref.WeakReference
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.todolist.MainActivity
import ui.binding.GuideBinding
import ui.binding.GuideCalendarViewBinding

/**
 * 新手引导的信息提示视图
 */
object GuideOverlay {

    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    fun hideGuide(activity: MainActivity, binding: GuideBinding) {
        GuidePrefs.isScrollOver = true
        activity.backEnabled = true
        // The pref and back state are set even if no guide was shown. If the reference has been
        // collected, the method returns without animating.
        if (activeView != null) {
            Analytics.trackEvent("todo_newuser_dropdown_finish")
            val view = activeView?.get() ?: return
            AnimUtils.playAnimation(view, R.anim.guide_alpha_out)
            // 延迟后再隐藏视图，留出淡出动画的时间
            view.postDelayed({ hideView(view) }, 250L)
        }
    }

    fun showGuide(activity: MainActivity, binding: GuideBinding) {
        // A ViewStub can only be inflated once, so the guide is shown only while no view of this
        // activity is held; a failed inflate leaves back as it was.
        if (activeView?.get()?.context != activity) {
            Analytics.trackEvent("todo_newuser_dropdown_show")
            val view = try {
                binding.guideCalendar.inflate()
            } catch (e: Throwable) {
                return
            }
            activity.backEnabled = false
            activeView = WeakReference(view)
            val bind = GuideCalendarViewBinding.bind(view)
            AnimUtils.playAnimation(view, R.anim.guide_alpha_in)
            AnimUtils.playAnimation(bind.duck, R.anim.guide_calendar_duck_in)
            AnimUtils.playAnimation(bind.pop, R.anim.guide_pop_in)
            AnimUtils.playAnimation(bind.popText, R.anim.guide_poptext)
            AnimUtils.playAnimation(bind.hand, R.anim.guide_hand_scroll)
        }
    }

    /**
     * A weak reference, so the held guide view does not keep its activity alive. hideGuide never
     * clears it.
     */
    private var activeView: WeakReference<View>? = null
}
