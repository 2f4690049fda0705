/*
 * Inflates the add-plan guide overlay and walks the user through three pager pages, with back
 * disabled until the guide finishes. The next button's click listener is replaced at each step,
 * from onFirstNext to onSecondNext to onFinish, so each press moves one page forward. GuideAdapter
 * supplies one looping Lottie animation per page.
 */
package app.guide

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.data.Analytics
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import androidx.recyclerview.widget.RecyclerView
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.todolist.MainActivity
import ui.binding.GuideAddNewTodoBinding
import ui.binding.GuideBinding

internal object GuideDialog {

    fun show(activity: MainActivity, binding: GuideBinding) {
        Analytics.trackEvent("todo_newuser_longpress_1_show")
        val appContext = activity.applicationContext
        var inflated: View? = null
        // If inflation throws, inflated stays null and the guide is skipped, leaving back as it
        // was.
        try {
            inflated = binding.guideAddPlan.inflate()
        } catch (e: Throwable) {
        }
        if (inflated == null) return
        activity.backEnabled = false
        // The no-op listener makes the overlay clickable, so taps land on it instead of reaching
        // the screen beneath.
        @Suppress("UNUSED_PARAMETER")
        fun onOverlayClick(v: View) {}
        inflated.setOnClickListener { v -> onOverlayClick(v) }

        // Back is re-enabled and completion is stored at once. The overlay is only set to GONE
        // after 250 ms, so the exit animations can play on a visible view.
        fun onFinish(v: View, bd: GuideAddNewTodoBinding) {
            Analytics.trackEvent("todo_newuser_addtodo_finish")
            activity.backEnabled = true
            GuidePrefs.isAddPlanOver = true
            AnimUtils.playAnimation(inflated, R.anim.guide_alpha_out)
            AnimUtils.playAnimation(bd.dialogLayout, R.anim.guide_subdialog_out)
            AnimUtils.playAnimation(bd.duckImage, R.anim.guide_duck_out)
            AnimUtils.playAnimation(bd.popLayout, R.anim.guide_pop_out)
            inflated.postDelayed({ inflated.visibility = View.GONE }, 250)
        }

        // Shows page index 2, the last of the adapter's three, and rebinds the button so the next
        // press finishes the guide.
        fun onSecondNext(v: View, bd: GuideAddNewTodoBinding) {
            Analytics.trackEvent("todo_newuser_longpress_3_show")
            bd.nextButton.text = "学会了！"
            bd.tipsText.text = "如果计划已打卡，可以点击前方的圈圈将计划划掉。添加过的计划要经常回顾，及时完成！"
            bd.pager.setCurrentItem(2, true)
            bd.nextButton.setOnClickListener { v -> onFinish(v, bd) }
        }

        // Shows page index 1 and rebinds the button so the next press goes to the final step.
        fun onFirstNext(v: View, bd: GuideAddNewTodoBinding) {
            Analytics.trackEvent("todo_newuser_longpress_2_show")
            bd.tipsText.text = "也可以通过长按拖拽，快速更换日期。"
            bd.pager.setCurrentItem(1, true)
            bd.nextButton.setOnClickListener { v -> onSecondNext(v, bd) }
        }
        val bd = GuideAddNewTodoBinding.bind(inflated)
        // With user input off, pages change only through the button callbacks.
        bd.pager.isUserInputEnabled = false
        bd.pager.adapter = GuideAdapter(appContext)
        AnimUtils.playAnimation(inflated, R.anim.guide_alpha_in)
        AnimUtils.playAnimation(bd.dialogLayout, R.anim.guide_subdialog_in)
        AnimUtils.playAnimation(bd.duckImage, R.anim.guide_duck_in)
        AnimUtils.playAnimation(bd.popLayout, R.anim.guide_pop_in)
        AnimUtils.playAnimation(bd.popText, R.anim.guide_poptext)
        // The button gets its first listener only after 500 ms, so presses during the entry
        // animations do nothing.
        inflated.postDelayed({
            bd.nextButton.setOnClickListener { v -> onFirstNext(v, bd) }
        }, 500)
    }

    /**
     * Wraps a single Lottie view as the holder's whole item view.
     */
    class AnimationHolder(val animationView: LottieAnimationView) : RecyclerView.ViewHolder(animationView) {
    }

    /**
     * Positions 0 and 1 load the add_plan1 and add_plan2 assets. Any other position, here only 2,
     * loads add_plan4. Each bind starts playback again.
     */
    class GuideAdapter(val context: Context) : RecyclerView.Adapter<AnimationHolder>() {

        override fun getItemCount() = 3

        override fun onBindViewHolder(holder: AnimationHolder, position: Int) {
            holder.animationView.setAnimation(when (position) {
                0 -> "anim/guide/add_plan1/data.json"
                1 -> "anim/guide/add_plan2/data.json"
                else -> "anim/guide/add_plan4/data.json"
            })
            holder.animationView.setImageAssetsFolder(when (position) {
                0 -> "anim/guide/add_plan1/images"
                1 -> "anim/guide/add_plan2/images"
                else -> "anim/guide/add_plan4/images"
            })
            holder.animationView.playAnimation()
        }

        /**
         * Each page is a Lottie view that fills the pager and, with INFINITE repeat, loops until
         * the view is detached or stopped.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimationHolder {
            val animationView = LottieAnimationView(context)
            animationView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            animationView.repeatCount = LottieDrawable.INFINITE
            return AnimationHolder(animationView)
        }
    }
}
