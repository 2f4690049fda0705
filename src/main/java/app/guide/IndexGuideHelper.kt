package app.guide

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.data.Analytics
import ui.binding.GuideBinding
import ui.binding.GuideIndexViewBinding
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.dialog.TaskListDetailDialog
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase
import app.ui.view.dp

object IndexGuideHelper {

    fun showGuide(activity: MainActivity, binding: GuideBinding) {
        // If inflating throws, the method returns before back handling or any other state is
        // touched, so no guide is shown.
        val view = try {
            binding.guide.inflate()
        } catch (e: Throwable) {
            return
        }
        // This stays false until finishGuide sets it back to true, which happens only on skip or
        // on the step-4 tap.
        activity.backEnabled = false
        view.background = ColorDrawable(AnimUtils.overlayColor)
        // The empty listener makes the overlay clickable, so taps on bare overlay areas are
        // consumed instead of reaching the screen beneath.
        view.setOnClickListener { }
        val bd = GuideIndexViewBinding.bind(view)
        showStep1(view, activity, bd)
    }

    private fun showStep1(view: View, activity: MainActivity, bd: GuideIndexViewBinding) {
        Analytics.trackEvent("todo_newuser_addtodo_1_show")

        // Start animations
        AnimUtils.playAnimation(bd.duck1, R.anim.guide_duck_in)
        AnimUtils.playAnimation(bd.popup1, R.anim.guide_pop_in)
        AnimUtils.playAnimation(bd.popupText1, R.anim.guide_poptext)
        AnimUtils.playAnimation(bd.skipButton, R.anim.guide_skip_in)
        AnimUtils.playAnimation(bd.okButton, R.anim.guide_ensure_in)

        // Connect click listeners after a delay
        view.postDelayed({
            // The buttons are wired only after 500 ms, so taps made during the entrance animations
            // do nothing.
            bd.skipButton.setOnClickListener { onSkipClick(view, activity, it) }
            bd.okButton.setOnClickListener { onOkClick(bd, view, activity, it) }
        }, 500)
    }

    private fun onSkipClick(view: View, activity: MainActivity, it: View) {
        finishGuide(view, activity)
    }

    private fun onOkClick(bd: GuideIndexViewBinding, view: View, activity: MainActivity, it: View) {
        AnimUtils.playAnimation(bd.duck1, R.anim.guide_duck_out)
        AnimUtils.playAnimation(bd.popup1, R.anim.guide_pop_out)
        AnimUtils.playAnimation(bd.popupText1, R.anim.guide_alpha_out)
        AnimUtils.playAnimation(bd.okButton, R.anim.guide_ensure_out)

        // Hide after delay and proceed to step 2
        view.postDelayed({
            // These views are hidden 250 ms after their out animations start, and only then does
            // step 2 begin. The skip button is left visible and keeps working.
            bd.duck1.visibility = View.GONE
            bd.popup1.visibility = View.GONE
            bd.popupText1.visibility = View.GONE
            bd.okButton.visibility = View.GONE
            showStep2(view, activity, bd)
        }, 250)
    }

    private fun showStep2(view: View, activity: MainActivity, bd: GuideIndexViewBinding) {
        Analytics.trackEvent("todo_newuser_addtodo_2_show")

        bd.popup2.visibility = View.VISIBLE
        bd.duck2.visibility = View.VISIBLE

        AnimUtils.playAnimation(bd.popup2, R.anim.guide_pop_in)
        AnimUtils.playAnimation(bd.popupText2, R.anim.guide_poptext)
        AnimUtils.playAnimation(bd.duck2, R.anim.guide_duck_in)

        // If the quadrant view is missing, step 2 stops after its popup appears: no highlight, no
        // hand and no click target are set up.
        val targetView = activity.findViewById<View>(R.id.urgent_not_important) ?: return
        bd.type2Layer.visibility = View.VISIBLE

        val rect = Rect()
        // The layer is sized and offset to the target's on-screen rect. For example, a rect of
        // (40, 300, 520, 700) gives a 480x400 layer with left margin 40 and top margin 300.
        targetView.getGlobalVisibleRect(rect)

        val marginParams = bd.type2Layer.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.width = rect.width()
        marginParams.height = rect.height()
        marginParams.setMargins(rect.left, rect.top, 0, 0)
        bd.type2Layer.layoutParams = marginParams

        AnimUtils.playAnimation(bd.type2Layer, R.anim.guide_alpha_in)

        view.postDelayed({
            showHandStep2(bd, view, activity)
        }, 500)
    }

    private fun showHandStep2(bd: GuideIndexViewBinding, view: View, activity: MainActivity) {
        bd.hand3.visibility = View.VISIBLE
        AnimUtils.playAnimation(bd.hand3, R.anim.guide_hand_left_loop)

        // A tap on the highlight layer is the only way forward from step 2.
        bd.type2Layer.setOnClickListener { onStep2Click(bd, view, activity, it) }
    }

    private fun onStep2Click(bd: GuideIndexViewBinding, view: View, activity: MainActivity, it: View) {
        AnimUtils.playAnimation(bd.duck2, R.anim.guide_duck_out)
        AnimUtils.playAnimation(bd.popup2, R.anim.guide_pop_out)
        AnimUtils.playAnimation(bd.popupText2, R.anim.guide_alpha_out)
        AnimUtils.playAnimation(bd.type2Layer, R.anim.guide_alpha_out)
        // The looping hand animation is cleared before its fade-out is played.
        bd.hand3.clearAnimation()
        AnimUtils.playAnimation(bd.hand3, R.anim.guide_alpha_out)

        view.postDelayed({
            hideStep2(bd, view, activity)
        }, 250)
    }

    private fun hideStep2(bd: GuideIndexViewBinding, view: View, activity: MainActivity) {
        bd.duck2.visibility = View.GONE
        bd.popup2.visibility = View.GONE
        bd.type2Layer.visibility = View.GONE
        bd.hand3.visibility = View.GONE

        showStep3(view, activity, bd)
    }

    private fun showStep3(view: View, activity: MainActivity, bd: GuideIndexViewBinding) {
        Analytics.trackEvent("todo_newuser_addtodo_3_show")

        bd.fakeAddPlanDialog.visibility = View.VISIBLE
        AnimUtils.playAnimation(bd.fakeAddPlanDialog, R.anim.guide_adddialog_in)

        view.postDelayed({
            startFakeAddDialog(bd, view, activity)
        }, 500)
    }

    private fun startFakeAddDialog(bd: GuideIndexViewBinding, view: View, activity: MainActivity) {
        // The popup text and the hand follow 1000 ms apart, timed after typing starts.
        bd.fakeAddPlanDialog.startTyping()
        view.postDelayed({
            showPopText3(bd, activity, view)
        }, 1000)
    }

    private fun showPopText3(bd: GuideIndexViewBinding, activity: MainActivity, view: View) {
        bd.popup3.visibility = View.VISIBLE
        AnimUtils.playAnimation(bd.popup3, R.anim.guide_pop_in)

        // Add the image span
        val spannableStr = SpannableString(bd.popupText3.text)
        // The getDrawable result is force-unwrapped, so a missing resource throws here.
        val icon = ContextCompat.getDrawable(activity, R.drawable.add_todo_ok_on)!!
        // mutate gives this icon its own drawable state, so changes to it stay out of other users
        // of the same resource.
        icon.mutate()
        icon.setBounds(0, 0, 21.dp, 21.dp)
        val span = ImageSpan(icon)
        // Characters at indices 6 through 10 (the end index 11 is exclusive) are drawn as the
        // icon. The text must have at least 11 characters or setSpan throws.
        spannableStr.setSpan(span, 6, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        bd.popupText3.text = spannableStr
        AnimUtils.playAnimation(bd.popupText3, R.anim.guide_alpha_in)

        view.postDelayed({
            setupTodoCallback(bd, view, activity)
        }, 1000)
    }

    private fun setupTodoCallback(bd: GuideIndexViewBinding, view: View, activity: MainActivity) {
        bd.hand2.visibility = View.VISIBLE
        AnimUtils.playAnimation(bd.hand2, R.anim.guide_hand_right_loop)

        bd.fakeAddPlanDialog.callback = { todoList ->
            activity.launch {
                withContext(Dispatchers.IO) {
                    TodolistDatabase.insertTodoBeans(todoList)
                }
                ListenerHub.notifyUpdate()

                // The hand's loop is cleared so the fade-out played next is what the hand shows.
                bd.hand2.clearAnimation()
                AnimUtils.playAnimation(bd.fakeAddPlanDialog, R.anim.guide_adddialog_out)
                AnimUtils.playAnimation(bd.popup3, R.anim.guide_pop_out)
                AnimUtils.playAnimation(bd.popupText3, R.anim.guide_alpha_out)
                AnimUtils.playAnimation(bd.hand2, R.anim.guide_alpha_out)

                view.postDelayed({
                    hideStep3Views(bd, view, activity)
                }, 250)
            }
        }
    }

    private fun hideStep3Views(bd: GuideIndexViewBinding, view: View, activity: MainActivity) {
        bd.popup3.visibility = View.GONE
        bd.fakeAddPlanDialog.visibility = View.GONE
        bd.hand2.visibility = View.GONE

        showStep4(view, activity, bd)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showStep4(view: View, activity: MainActivity, bd: GuideIndexViewBinding) {
        Analytics.trackEvent("todo_newuser_addtodo_4_show")

        // This is the bar inside the same quadrant that step 2 highlighted. Its rect is passed to
        // drawHoleOverlay.
        val defaultBar = activity.findViewById<View>(R.id.urgent_not_important).findViewById<View>(R.id.bar)
        // The returned rect is later used to place the hand below the drawn area.
        val drawnRect = AnimUtils.drawHoleOverlay(activity, view, defaultBar)

        bd.popup2.visibility = View.VISIBLE
        bd.duck2.visibility = View.VISIBLE

        AnimUtils.playAnimation(bd.popup2, R.anim.guide_pop_in)
        bd.popupText2.text = "如果想要查看每个象限的详细信息、调整排序，点击标题就阔以啦！"
        AnimUtils.playAnimation(bd.popupText2, R.anim.guide_poptext)
        AnimUtils.playAnimation(bd.duck2, R.anim.guide_duck_in)

        view.postDelayed({
            positionHandStep4(bd, drawnRect)
        }, 1000)

        // downX and downY are captured by the touch listener and persist between its calls,
        // pairing each ACTION_DOWN with the ACTION_UP that follows.
        var downX = 0f
        var downY = 0f
        val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop

        // Every event returns true, so the overlay consumes all touches and nothing underneath
        // receives them.
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    true
                }
                MotionEvent.ACTION_UP -> {
                    val dx = abs(event.x - downX)
                    val dy = abs(event.y - downY)
                    // A release counts as a tap only if it moved less than touchSlop on both axes.
                    // With a slop of 8, down (100, 200) to up (105, 203) gives dx 5 and dy 3,
                    // which is a tap; up at (100, 215) gives dy 15 and is ignored.
                    if (dx < touchSlop && dy < touchSlop) {
                        // The guide is finished first, so back handling is restored before the
                        // detail dialog opens.
                        finishGuide(view, activity)
                        TaskListDetailDialog(0, CalendarManager.selectedTimestamp)
                            .show(activity.supportFragmentManager, null)
                    }
                    true
                }
                else -> true
            }
        }
    }

    private fun positionHandStep4(bd: GuideIndexViewBinding, drawnRect: android.graphics.Rect) {
        bd.hands4.visibility = View.VISIBLE
        val oldParams = bd.hands4.layoutParams as ViewGroup.MarginLayoutParams
        val newParams = bd.hands4.layoutParams as ViewGroup.MarginLayoutParams
        // The hand keeps its left margin, and its top is set 24dp below the drawn rect. If the
        // rect's bottom is 480 px and 24.dp comes to 48 px, the top margin becomes 528.
        newParams.setMargins(oldParams.leftMargin, drawnRect.bottom + 24.dp, 0, 0)
        bd.hands4.layoutParams = newParams
        AnimUtils.playAnimation(bd.hands4, R.anim.guide_hand_left_loop)
    }

    private fun finishGuide(view: View, activity: MainActivity) {
        // Both exit paths, skip and the step-4 tap, come through here.
        activity.backEnabled = true
        GuidePrefs.isIndexOver = true
        // The last step's fade-in stays on the overlay (fillAfter), and a view that keeps an
        // animation is still drawn when it is gone.
        view.clearAnimation()
        view.visibility = View.GONE
    }
}
