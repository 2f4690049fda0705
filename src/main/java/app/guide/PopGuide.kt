/*
 * Shows a one-time overlay that points at the add-widget view, with back disabled until the user
 * presses OK. After inflation, a posted task punches a hole over the anchor, reveals the pop-up,
 * text, hand and OK button, and starts their animations. The OK listener is attached one second
 * later. Pressing OK plays the exit animations, and 250 ms after that it restores back, stores
 * completion in GuidePrefs, clears the animations and hides the overlay.
 */
package app.guide

import android.view.View
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.todolist.MainActivity
import ui.binding.GuideBinding
import ui.binding.GuideWidgetViewBinding

internal object PopGuide {

    fun show(activity: MainActivity, binding: GuideBinding) {
        val appContext = activity.applicationContext
        var inflated: View? = null
        // A failed or repeated stub inflation leaves inflated null, and the guide is then skipped
        // with back left as it was.
        try {
            inflated = binding.guideWidget.inflate()
        } catch (e: Throwable) {
        }
        if (inflated == null) return
        activity.backEnabled = false
        // The empty listener makes the overlay clickable, so taps stop at it rather than reaching
        // the views below.
        @Suppress("UNUSED_PARAMETER")
        fun onOverlayClick(v: View) {}
        inflated.setOnClickListener { v -> onOverlayClick(v) }
        val bd = GuideWidgetViewBinding.bind(inflated)
        // If the activity has no such view, anchor is null and no hole is drawn, but the rest of
        // the guide still appears.
        val anchor = activity.findViewById<View>(R.id.add_widget_exp)
        inflated.post {
            anchor?.let { AnimUtils.drawHoleOverlay(appContext, inflated, it) }
            bd.pop.visibility = View.VISIBLE
            bd.popText.visibility = View.VISIBLE
            bd.hand.visibility = View.VISIBLE
            bd.ok.visibility = View.VISIBLE
            AnimUtils.playAnimation(bd.pop, R.anim.guide_pop_in)
            AnimUtils.playAnimation(bd.popText, R.anim.guide_poptext)
            AnimUtils.playAnimation(bd.hand, R.anim.guide_hand_right_loop)
            AnimUtils.playAnimation(bd.ok, R.anim.guide_ensure_in)
            // Attaching the OK listener after 1000 ms keeps presses during the entry animations
            // from dismissing the guide.
            inflated.postDelayed({
                fun onOkClicked(v: View) {
                    AnimUtils.playAnimation(bd.pop, R.anim.guide_pop_out)
                    AnimUtils.playAnimation(bd.popText, R.anim.guide_alpha_out)
                    AnimUtils.playAnimation(bd.hand, R.anim.guide_alpha_out)
                    AnimUtils.playAnimation(bd.ok, R.anim.guide_ensure_out)
                    AnimUtils.playAnimation(inflated, R.anim.guide_alpha_out)
                    // The 250 ms delay lets the fade-outs run before the views are cleared and
                    // hidden.
                    inflated.postDelayed({
                        activity.backEnabled = true
                        GuidePrefs.isWidgetOver = true
                        bd.pop.clearAnimation()
                        bd.popText.clearAnimation()
                        bd.hand.clearAnimation()
                        bd.ok.clearAnimation()
                        inflated.visibility = View.GONE
                    }, 250)
                }
                bd.ok.setOnClickListener { v -> onOkClicked(v) }
            }, 1000)
        }
    }
}
