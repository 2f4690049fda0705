package todo.plan.tomatotime.activity.todolist

import ui.CommonAdapterDataObserver
import app.data.Analytics
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ui.binding.GuideBinding
import ui.binding.TaskEditBinding
import wd.DatelessFragment
import app.ui.dateless.DatelessFragment as DatelessListFragment
import app.ui.view.dp
import app.guide.AnimUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.planed.PlanedPageHolder
import planedlist.PlanedListPageHolder
import app.ui.view.screenHeight
import todo.plan.tomatotime.R
import todo.plan.tomatotime.TomatoPreferences

/**
 * Overlay for creating a new todo. It slides in when shown and, once closed,
 * flies toward the spot where the new item landed.
 */
class AddTodoDialog(
    private val activity: MainActivity,
    private val binding: GuideBinding,
    private val ejaculate: TaskEditBinding = binding.ejaculate
) {
    private val inputMethodManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    private val todoController = NewPlanViewHolder(activity, binding.ejaculate)

    /**
     * LAND_DATELESS and LAND_NONE fly the card to a bottom tab, and PAGE_0 to PAGE_3 fly it into
     * that page's list. DISMISS, NO_RESULT or any other value falls through to the plain fade-out
     * in handleDismissOrAnimate.
     */
    companion object {
        const val LAND_DATELESS = -2

        const val PAGE_0 = 0
        const val PAGE_1 = 1
        const val PAGE_2 = 2
        const val PAGE_3 = 3

        const val LAND_NONE = -1
        const val DISMISS = -999
        // Means nothing was saved, so onConfirmClicked leaves the overlay open.
        const val NO_RESULT = -1000

        // Half-transparent black scrim, animated to and from fully transparent.
        private val SCRIM_COLOR = Color.parseColor("#7F000000")
        private val TRANSPARENT_COLOR = Color.parseColor("#00000000")

        // Only these six codes pick a flying animation; any other value, DISMISS included, is
        // treated as a plain dismiss.
        private fun isValidLanding(landing: Int): Boolean {
            return when (landing) {
                LAND_NONE,
                LAND_DATELESS,
                PAGE_0,
                PAGE_1,
                PAGE_2,
                PAGE_3 -> true
                else -> false
            }
        }
    }

    init {
        // The Measurer removes itself when the activity is destroyed and calls onKeyboardChanged
        // on each change in the visible window height.
        Measurer(activity, activity.lifecycle, ::onKeyboardChanged)
    }

    /**
     * Animates the root's background between transparent and the scrim color over the given
     * duration, so it can match the dialog animation it goes with.
     */
    private fun animateScrim(toDark: Boolean, duration: Long) {
        val animator = ObjectAnimator.ofArgb(
            ejaculate.root,
            "backgroundColor",
            if (toDark) TRANSPARENT_COLOR else SCRIM_COLOR,
            if (toDark) SCRIM_COLOR else TRANSPARENT_COLOR
        )
        animator.duration = duration
        animator.start()
    }

    /**
     * Hides the whole overlay only after the animation ends, and fades the scrim out over the same
     * duration.
     */
    private fun runAndHideOnEnd(anim: Animation) {
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                ejaculate.root.visibility = View.GONE
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
        animateScrim(false, anim.duration)
        ejaculate.containerLayout.startAnimation(anim)
    }

    /**
     * Finds the on-screen rect that the closing card should fly to. It returns null if any lookup
     * fails or the page is not PAGE_0 or PAGE_1, and the caller then hides the overlay without
     * animation.
     */
    private fun findTargetRect(land: Int, page: Int): Rect? {
        return when (page) {
            PAGE_0 -> {
                // The planned-list style setting decides which of the two pagers is in the layout.
                val pagerId = if (TomatoPreferences.planedStyle == 1)
                    R.id.viewpager_one
                else
                    R.id.viewpager_four
                val pager = binding.root.findViewById<ViewPager2>(pagerId) ?: return null
                // Child 0 of a ViewPager2 is its internal RecyclerView, so the adapter position
                // equal to currentItem gives the holder for the visible page.
                val rv = pager[0] as RecyclerView? ?: return null
                val holder = rv.findViewHolderForAdapterPosition(pager.currentItem)
                    ?: return null
                when (holder) {
                    is PlanedPageHolder -> holder.getAnchorRect(land)
                    is PlanedListPageHolder -> holder.getFirstVisibleRect()
                    else -> null
                }
            }
            PAGE_1 -> {
                // The fragment is looked up by the tag "1", which is PAGE_1 as a string.
                val fragment = activity.supportFragmentManager.findFragmentByTag(
                    PAGE_1.toString()
                ) ?: return null
                when (fragment) {
                    is DatelessFragment -> fragment.getAnchorRect(land)
                    is DatelessListFragment -> fragment.firstItemRect
                    else -> null
                }
            }
            else -> null
        }
    }

    private fun hideDialogView() {
        ejaculate.root.visibility = View.GONE
    }

    /**
     * Shrinks the card toward the Dateless tab root (LAND_DATELESS) or the Plan tab root (any
     * other code) while fading it out. The tab is shaken once the set's duration has passed.
     */
    private fun animateOpenFromLanding(land: Int) {
        val landRoot = if (land == LAND_DATELESS) {
            binding.rootDate
        } else {
            binding.rootPlan
        }
        val firstElementRect = Rect()
        landRoot.getGlobalVisibleRect(firstElementRect)
        val lastElementRect = Rect()
        ejaculate.containerLayout.getGlobalVisibleRect(lastElementRect)

        val animationSet = AnimationSet(false)
        val easing = AccelerateDecelerateInterpolator()
        animationSet.addAnimation(
            TranslateAnimation(
                Animation.ABSOLUTE,
                0f, Animation.ABSOLUTE,
                (firstElementRect.centerX() - lastElementRect.centerX()).toFloat(),
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
                (firstElementRect.centerY() - lastElementRect.centerY()).toFloat()
            ).apply {
                duration = 400L
                interpolator = easing
            }
        )
        // Both axes use the height ratio, so the card keeps its aspect ratio. The pivot is the
        // tab's center given in the card's own coordinates, taken from its left and top edges.
        animationSet.addAnimation(
            ScaleAnimation(
                1f,
                firstElementRect.height() * 1f / lastElementRect.height(),
                1f,
                firstElementRect.height() * 1f / lastElementRect.height(),
                Animation.ABSOLUTE,
                (firstElementRect.centerX() - lastElementRect.left).toFloat(),
                Animation.ABSOLUTE,
                (firstElementRect.centerY() - lastElementRect.top).toFloat()
            ).apply {
                duration = 400L
                interpolator = easing
            }
        )
        // The fade starts halfway through the move, so the card stays visible while it travels.
        animationSet.addAnimation(
            AlphaAnimation(1f, 0f).apply {
                startOffset = 400L / 2
                duration = 1000L
                interpolator = DecelerateInterpolator()
            }
        )
        runAndHideOnEnd(animationSet)
        binding.root.postDelayed({ shakeTabItem(land) }, animationSet.duration)
    }

    private fun shakeTabItem(land: Int) {
        val container = if (land == LAND_DATELESS)
            binding.rootDate
        else
            binding.rootPlan
        AnimUtils.playAnimation(container, R.anim.shake_tab_item)
    }

    /**
     * Moves and scales the card onto the target rect while fading it. Unlike
     * animateOpenFromLanding, it scales width and height on their own axes.
     */
    private fun animateCloseToRect(land: Int, page: Int) {
        // With no target rect found, no close animation runs and the overlay is hidden directly.
        val targetRect = findTargetRect(land, page) ?: run {
            hideDialogView()
            return
        }
        val sourceRect = Rect()
        ejaculate.containerLayout.getGlobalVisibleRect(sourceRect)

        val animationSet = AnimationSet(false)
        val easing = AccelerateDecelerateInterpolator()
        // The move is the center-to-center offset. For example, a source at left 100 with width
        // 800 (center 500) and a target center at 300 moves by -200, and a target width of 400
        // scales by 0.5 about pivot 200.
        animationSet.addAnimation(
            TranslateAnimation(
                Animation.ABSOLUTE,
                0f, Animation.ABSOLUTE,
                (targetRect.centerX() - sourceRect.centerX()).toFloat(),
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
                (targetRect.centerY() - sourceRect.centerY()).toFloat()
            ).apply {
                duration = 350L
                interpolator = easing
            }
        )
        animationSet.addAnimation(
            ScaleAnimation(
                1f,
                targetRect.width() * 1f / sourceRect.width(),
                1f,
                targetRect.height() * 1f / sourceRect.height(),
                Animation.ABSOLUTE,
                (targetRect.centerX() - sourceRect.left).toFloat(),
                Animation.ABSOLUTE,
                (targetRect.centerY() - sourceRect.top).toFloat()
            ).apply {
                duration = 350L
                interpolator = easing
            }
        )
        animationSet.addAnimation(
            AlphaAnimation(1f, 0f).apply {
                startOffset = 350L / 2
                duration = 500L
                interpolator = DecelerateInterpolator()
            }
        )
        runAndHideOnEnd(animationSet)
    }

    /**
     * When the keyboard appears, the footrest grows by the amount the description field's bottom
     * sits below the keyboard's top, plus 48dp. For example, screen 2000, keyboard 800 and field
     * bottom 1300 give 1200 visible and 100 plus 48dp. When the keyboard hides, the footrest
     * shrinks back to zero.
     */
    private fun onKeyboardChanged(visible: Boolean, keyboardHeight: Int) {
        if (visible) {
            val visibleHeight = activity.screenHeight - keyboardHeight
            val editRect = Rect()
            ejaculate.descriptionEdit.getGlobalVisibleRect(editRect)
            val bottom = editRect.bottom
            // The field is already above the keyboard, so nothing moves.
            if (bottom <= visibleHeight) return
            val adjustHeight = bottom - visibleHeight + 48.dp
            val anim = ValueAnimator.ofInt(0, adjustHeight)
            anim.duration = 250L
            anim.addUpdateListener { applyHeightAnimationUp(it) }
            anim.start()
        } else {
            val footrestHeight = ejaculate.footrestView.layoutParams.height
            // No footrest height is left to remove.
            if (footrestHeight <= 0) return
            val anim = ValueAnimator.ofInt(footrestHeight, 0)
            anim.duration = 150L
            anim.addUpdateListener { applyHeightAnimationDown(it) }
            anim.start()
        }
    }

    /**
     * The layout params are reassigned so the view lays out again with the new height on each
     * animation frame.
     */
    private fun applyHeightAnimationUp(animation: ValueAnimator) {
        val height = animation.animatedValue as Int
        val layoutParams = ejaculate.footrestView.layoutParams
        layoutParams.height = height
        ejaculate.footrestView.layoutParams = layoutParams
    }

    /**
     * Same update as the up variant, used while the footrest collapses.
     */
    private fun applyHeightAnimationDown(animation: ValueAnimator) {
        val height = animation.animatedValue as Int
        val layoutParams = ejaculate.footrestView.layoutParams
        layoutParams.height = height
        ejaculate.footrestView.layoutParams = layoutParams
    }

    /**
     * Runs after the enter animation. The confirm listener captures the page, and the keyboard is
     * requested for the title.
     */
    private fun initInputFocus(page: Int) {
        // A tap on the scrim root cancels the dialog.
        ejaculate.root.setOnClickListener { onCancelClicked(it) }
        ejaculate.button.setOnClickListener { onConfirmClicked(page, it) }
        ejaculate.title.requestFocus()
        inputMethodManager.showSoftInput(ejaculate.title, 0)
    }

    /**
     * DISMISS is not a valid landing, so this always takes the fade-out path, and the keyboard is
     * hidden as well.
     */
    private fun onCancelClicked(v: View) {
        handleDismissOrAnimate(DISMISS)
        inputMethodManager.hideSoftInputFromWindow(
            ejaculate.root.windowToken,
            0
        )
    }

    private fun onConfirmClicked(page: Int, v: View) {
        // The observer suppression is turned off before the save and back on after the 250 ms
        // pause, which runs before the close animation starts.
        activity.launch {
            CommonAdapterDataObserver.setSuppressed(false)
            val land = todoController.performButtonClicked(page)
            if (land != NO_RESULT) {
                withContext(Dispatchers.Main) {
                    delay(250L)
                }
                CommonAdapterDataObserver.setSuppressed(true)
                handleDismissOrAnimate(land, page)
            }
        }
    }

    /**
     * Returns false only when the code is not a landing and the overlay is already gone, so
     * nothing was done. Every other call starts an animation and returns true.
     */
    fun handleDismissOrAnimate(land: Int, page: Int = PAGE_0): Boolean {
        if (!isValidLanding(land)) {
            if (ejaculate.root.visibility == View.GONE) return false
            val anim = AnimationUtils.loadAnimation(activity, R.anim.add_todo_dialog_out)
            animateScrim(false, anim.duration)
            ejaculate.dialogLayout.startAnimation(anim)
            // The overlay is hidden after the animation's duration, not from an end listener as in
            // runAndHideOnEnd.
            ejaculate.root.postDelayed({ hideDialogView() }, anim.duration)
            return true
        }
        when (land) {
            LAND_DATELESS,
            LAND_NONE -> animateOpenFromLanding(land)
            PAGE_0,
            PAGE_1,
            PAGE_2,
            PAGE_3 -> animateCloseToRect(land, page)
        }
        return true
    }

    /**
     * The begin date and quadrant are bound before the overlay becomes visible. Input focus is set
     * up only after the enter animation's duration has passed.
     */
    fun show(page: Int, date: Long, quadrant: Int) {
        Analytics.trackEvent("newplan_show")
        todoController.bindBeginDate(date)
        todoController.selectQuadrant(quadrant)
        ejaculate.root.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(activity, R.anim.add_todo_dialog_in)
        animateScrim(true, anim.duration)
        ejaculate.dialogLayout.startAnimation(anim)
        ejaculate.root.postDelayed({
            initInputFocus(page)
        }, anim.duration)
    }
}
