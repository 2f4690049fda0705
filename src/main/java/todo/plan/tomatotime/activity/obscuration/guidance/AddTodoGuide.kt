/*
 * Runs a one-time coach overlay inside the task detail dialog that highlights an anchor view and
 * waits for the user to confirm. show inflates the overlay and posts positionGuide, which cuts a
 * hole around the anchor. After 500 ms showGuideElements places the text and button below that
 * hole and starts a looping smear animation. After another 500 ms bindOkClick wires the button,
 * which marks the guide done, re-enables back dismissal, cancels the animator and fades everything
 * out. The animator is passed along this chain because the click handler is its only stop.
 */
package todo.plan.tomatotime.activity.obscuration.guidance

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.data.Analytics
import app.guide.AnimUtils
import app.guide.GuidePrefs
import app.ui.view.dp
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.dialog.TaskListDetailDialog
import ui.binding.FragmentDialogTaskDetailBinding
import ui.binding.TodoListGuideBinding

object AddTodoGuide {
    fun show(dialog: TaskListDetailDialog, binding: FragmentDialogTaskDetailBinding, view: View) {
        Analytics.trackEvent("todo_newuser_addtodo_5_show")
        // Back dismissal stays off until the OK click in bindOkClick turns it back on.
        dialog.isDismissOnBackEnabled = false
        val context = dialog.context?.applicationContext ?: return
        // Any inflation failure ends the guide without showing it.
        val guideView: View = try {
            binding.guide.inflate()
        } catch (ignored: Throwable) {
            return
        }
        // Swallow clicks so they do not reach the views behind the guide.
        guideView.setOnClickListener {}
        val bd = TodoListGuideBinding.bind(guideView)
        // Posting defers the positioning until after layout, so the anchor has real on-screen
        // bounds to measure.
        guideView.post { positionGuide(context, guideView, view, bd, dialog) }
    }

    private fun positionGuide(
        context: Context,
        root: View,
        anchor: View,
        bd: TodoListGuideBinding,
        dialog: TaskListDetailDialog
    ) {
        // The returned rectangle's bottom edge is the reference for placing the text and OK button
        // below.
        val holeRect = AnimUtils.drawHoleOverlay(context, root, anchor, 32.dp, 8.dp)
        root.postDelayed({ showGuideElements(bd, root, holeRect, dialog) }, 500L)
    }

    private fun showGuideElements(
        bd: TodoListGuideBinding,
        root: View,
        holeRect: Rect,
        dialog: TaskListDetailDialog
    ) {
        bd.smear.visibility = View.VISIBLE
        bd.hand.visibility = View.VISIBLE
        bd.text.visibility = View.VISIBLE
        bd.ok.visibility = View.VISIBLE
        val textLp = bd.text.layoutParams as ViewGroup.MarginLayoutParams
        // The text sits 24dp under the hole and the button 100dp under it; with a hole bottom of
        // 600px at density 2, the text top is 648px and the button top 800px.
        textLp.topMargin = holeRect.bottom + 24.dp
        bd.text.layoutParams = textLp
        AnimUtils.playAnimation(bd.text, R.anim.guide_alpha_in)
        AnimUtils.playAnimation(bd.hand, R.anim.guide_alpha_in)
        AnimUtils.playAnimation(bd.smear, R.anim.guide_alpha_in)
        val smearLp = bd.smear.layoutParams as ViewGroup.MarginLayoutParams
        // The smear width grows from 1 to 150dp over 1750 ms and restarts forever, until the OK
        // click cancels it.
        val smearAnim = ValueAnimator.ofInt(1, 150.dp)
        smearAnim.duration = 1750L
        smearAnim.repeatCount = ValueAnimator.INFINITE
        smearAnim.repeatMode = ValueAnimator.RESTART
        smearAnim.addUpdateListener { a: ValueAnimator ->
            smearLp.width = a.animatedValue as Int
            bd.smear.layoutParams = smearLp
        }
        smearAnim.start()
        val btnLp = bd.ok.layoutParams as ViewGroup.MarginLayoutParams
        btnLp.topMargin = holeRect.bottom + 100.dp
        bd.ok.layoutParams = btnLp
        AnimUtils.playAnimation(bd.ok, R.anim.guide_ensure_in)
        // The click listener is attached 500 ms later, so taps during the entrance animation hit
        // the overlay's empty listener instead.
        root.postDelayed({ bindOkClick(bd, dialog, smearAnim, root) }, 500L)
    }

    private fun bindOkClick(
        bd: TodoListGuideBinding,
        dialog: TaskListDetailDialog,
        smearAnim: ValueAnimator,
        root: View
    ) {
        bd.ok.setOnClickListener {
            // This persisted flag records that the guide has been completed.
            GuidePrefs.isTodoListOver = true
            dialog.isDismissOnBackEnabled = true
            smearAnim.cancel()
            AnimUtils.playAnimation(bd.ok, R.anim.guide_ensure_out)
            AnimUtils.playAnimation(bd.text, R.anim.guide_alpha_out)
            AnimUtils.playAnimation(bd.hand, R.anim.guide_alpha_out)
            AnimUtils.playAnimation(bd.smear, R.anim.guide_alpha_out)
            AnimUtils.playAnimation(root, R.anim.guide_alpha_out)
            // The 250 ms delay lets the fade-out play before the overlay is removed from layout.
            root.postDelayed({ root.visibility = View.GONE }, 250L)
        }
    }
}
