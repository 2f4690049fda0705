package app.helpers

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.guide.AnimUtils

import com.google.android.material.tabs.TabLayout

import wd.DatelessFragment

import app.planed.PlanedPageHolder

import planedlist.PlanedListPageHolder

import app.ui.dateless.DatelessFragment as PlanListFragment

import of.DefaultTabSelectedListener

import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.activity.widget.statistics.CalendarDialog
import todo.plan.tomatotime.database.bean.TodoTempBean

object TodoAnimHelper {


    // 区分点击的TAB位置, 指示下一步的动作
    const val TAB_FIRST: Int = 0
    const val TAB_SECOND: Int = 1
    const val TAB_THIRD: Int = 2
    const val TAB_FOURTH: Int = 3

    // 回到哪里 (降落点)
    const val LAND_UNSET = -1
    /**
     * LAND_CLOSED and LAND_UNSET share one landing space with the TAB_* values, since
     * isValidLanding accepts all six. animateToTab flies to root_date only for LAND_CLOSED and to
     * root_plan for every other value.
     */
    const val LAND_CLOSED: Int = -2
    const val PAGE_NONE = -999
    const val PAGE_ALL = -1000
    /**
     * These two colors are the endpoints of every background fade, and ObjectAnimator.ofArgb
     * interpolates between them channel by channel.
     */
    private val translucentBlack: Int = Color.parseColor("#7F000000")
    private val transparentColor: Int = Color.parseColor("#00000000")
    /**
     * This is kept across calls so that each fadeBackground first cancels the animator left by the
     * previous call, even if that one targeted another root.
     */
    private var currentAnimator: ObjectAnimator? = null

    /**
     * Animates root's backgroundColor from transparent to translucentBlack when isFadeOut is true,
     * and the reverse when it is false. playAndRemove passes false, so the dimming clears while
     * the overlay flies.
     */
    fun fadeBackground(root: ViewGroup, isFadeOut: Boolean, duration: Long) {
        currentAnimator?.cancel()

        currentAnimator =
            ObjectAnimator.ofArgb(
                root,
                "backgroundColor",
                *intArrayOf(
                    if (isFadeOut) transparentColor else translucentBlack,
                    if (isFadeOut) translucentBlack else transparentColor,
                )
            ).apply {
                this.duration = duration
            }.also { it.start() }
    }

    /**
     * When the animation ends, view is root, not the animated child: it is hidden and removed from
     * its parent. The parent must still be a ViewGroup at that moment, or the cast throws.
     */
    private class ViewRemovingListener(private val view: ViewGroup) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            view.visibility = View.GONE
            (view.parent as ViewGroup).removeView(view)
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    fun setIcon(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    fun resetIcon(view: ImageView, resId: Int) {
    }

    /**
     * A clock of 0 means no reminder: the placeholder title and a down arrow are shown, and the
     * icon has no click action. Any other value is shown through DateUtils.formatTime and turns
     * the icon into a close button that clears the reminder.
     */
    fun bindClock(view: TextView, startIcon: ImageView, temp: TodoTempBean) {
        if (temp.clock == 0L) {
            view.setText(R.string.edit_todo_title_clock)
            setIcon(startIcon, R.drawable.add_todo_arrow_down)
            startIcon.setOnClickListener(null)
        } else {
            setIcon(startIcon, R.drawable.add_plan_close)
            startIcon.setOnClickListener {
                clearClock(temp, view, startIcon, it)
            }
            view.text = DateUtils.formatTime(temp.clock)
        }
    }

    /**
     * Setting the clock to 0 and rebinding takes the first branch of bindClock, which swaps the
     * icon back and removes this click listener, so a second tap does nothing.
     */
    private fun clearClock(
        temp: TodoTempBean,
        view: TextView,
        startIcon: ImageView,
        v: View,
    ) {
        temp.clock = 0
        bindClock(view, startIcon, temp = temp)
    }

    /**
     * A null value shows the placeholder. Otherwise only the FREQ prefix is matched, so
     * "RRULE:FREQ=WEEKLY;BYDAY=MO" shows repeat_weekly, and a string matching none of the four
     * prefixes leaves the previous text in place.
     */
    fun bindRepeatText(view: TextView, repeat: String?) {
        if (repeat == null) {
            view.setText(R.string.edit_todo_title_repeat)
            return
        }

        if (repeat.startsWith("RRULE:FREQ=DAILY")) {
            view.setText(R.string.repeat_daily)
        } else if (repeat.startsWith("RRULE:FREQ=WEEKLY")) {
            view.setText(R.string.repeat_weekly)
        } else if (repeat.startsWith("RRULE:FREQ=MONTHLY")) {
            view.setText(R.string.repeat_monthly)
        } else if (repeat.startsWith("RRULE:FREQ=YEARLY")) {
            view.setText(R.string.repeat_yearly)
        }
    }

    /**
     * Only tag 3 hides both views; every other tag shows them, including values outside 0..3.
     */
    fun setRepeatVisibility(tag: Int, root: LinearLayout, title: TextView) {
        if (tag == 3) {
            // 不紧急但重要: 隐藏提醒和重复
            root.visibility = View.GONE
            title.visibility = View.GONE
        } else {
            root.visibility = View.VISIBLE
            title.visibility = View.VISIBLE
        }
    }

    // 下面是 Animation 代码 ( 通用 )

    /**
     * 获取目标控件的矩形
     * 根据目标控件的位置获取它的矩形
     * */

    private fun getTargetRect(context: Context, location: Int, planPos: Int): Rect? {
        // Finds the screen rect the overlay shrinks into. planPos 0 reads the ViewHolder for the
        // current page of the ViewPager2 chosen by TomatoPreferences.planedStyle, and planPos 1
        // reads the fragment tagged "1"; location is handed to either one. Returns null for a
        // context that isn't MainActivity, any other planPos, a missing view, holder or fragment,
        // or one of another type.
        if (context !is MainActivity) {
            Log.e("_TL_AN_", "context isn't TodolistActivity")
            return null
        }

        var anchorRect: Rect? = null
        when (planPos) {
            0 -> {
                val focusId =
                    if (TomatoPreferences.planedStyle == 1) R.id.viewpager_one else R.id.viewpager_four
                val vp: ViewPager2? = context.findViewById(focusId)
                if (vp == null) return null
                // 获取合适的 新位置
                val rv: RecyclerView? = vp[0] as RecyclerView?
                if (rv == null) return null
                // vp[0] is the pager's first child, read as the RecyclerView that holds its pages,
                // so the holder at adapter position currentItem is the page on screen.
                val fragment = rv.findViewHolderForAdapterPosition(vp.currentItem)
                if (fragment == null) return null
                if (fragment is PlanedPageHolder) {
                    anchorRect = fragment.getAnchorRect(location)
                } else if (fragment is PlanedListPageHolder) {
                    // List-style holders and fragments ignore location and give the rect of their
                    // first visible row.
                    anchorRect = fragment.getFirstVisibleRect()
                }
            }

            1 -> {
                val f: Fragment? =
                    context.supportFragmentManager.findFragmentByTag("1")
                if (f is DatelessFragment) {
                    anchorRect = f.getAnchorRect(location)
                } else if (f is PlanListFragment) {
                    anchorRect = f.firstItemRect
                }
            }

            else -> return null
        }
        return anchorRect
    }

    /**
     * Accepts -2, -1 and 0..3; PAGE_NONE, PAGE_ALL and all other values are rejected.
     */
    fun isValidLanding(landing: Int): Boolean {
        return landing == LAND_CLOSED ||
                landing == LAND_UNSET ||
                landing == TAB_FIRST ||
                landing == TAB_SECOND ||
                landing == TAB_THIRD ||
                landing == TAB_FOURTH
    }

    fun getTranslucentBlack(): Int {
        return translucentBlack
    }

    /**
     * The listener is set before the animation starts so the end callback is in place. The
     * background fade reuses anim.duration, so the dimming clears over the same span as the set.
     */
    private fun playAndRemove(root: ViewGroup, translucent: View, anim: Animation) {
        // 1. 设置 动画播放完毕, 从父布局中移除
        anim.setAnimationListener(ViewRemovingListener(root))
        // 2. 设置背景 淡入或淡出
        fadeBackground(root, false, anim.duration)
        // 3. 在 View 上设置动画
        translucent.startAnimation(anim)
    }

    fun animateToTab(
        context: Context,
        root: ViewGroup,
        translucent: View,
        landing: Int,
    ) {
        if (context !is MainActivity) {
            Log.e("_TL_AN_", "context isn't TodolistActivity")
            return
        }

        // Both rects are global, so the difference of their centers is the translation in pixels
        // from the overlay to the tab.
        val destId = if (landing == LAND_CLOSED) {
            R.id.root_date
        } else {
            R.id.root_plan
        }
        val tabPlan: View = context.findViewById(destId)
        val tabPlanRect = Rect()
        tabPlan.getGlobalVisibleRect(tabPlanRect)

        val viewRect = Rect()
        translucent.getGlobalVisibleRect(viewRect)

        val set = AnimationSet(false).also {
            val animDuration = if (landing == LAND_CLOSED) 400L else 400L

            val interpolator = AccelerateDecelerateInterpolator()
            // 位移
            val translateAnimation = TranslateAnimation(
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                (tabPlanRect.centerX() - viewRect.centerX()).toFloat(),
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                (tabPlanRect.centerY() - viewRect.centerY()).toFloat()
            ).apply {
                this.duration = animDuration
                this.interpolator = interpolator
            }
            it.addAnimation(translateAnimation)
            // 缩放 (宽高都按高度比例)
            val scaleAnimation = ScaleAnimation(
                1f,
                tabPlanRect.height() * 1.0f / viewRect.height(),
                1f,
                tabPlanRect.height() * 1.0f / viewRect.height(),
                Animation.ABSOLUTE,
                tabPlanRect.centerX() * 1.0f - viewRect.left,
                Animation.ABSOLUTE,
                tabPlanRect.centerY() * 1.0f - viewRect.top
            ).apply {
                this.duration = animDuration
                this.interpolator = interpolator
            }
            // Both axes scale by tabPlanRect.height() / viewRect.height(), so a 600 px overlay
            // flying to a 48 px tab ends at 0.08 and keeps its aspect ratio. The pivot is the
            // target's center expressed in the overlay's own coordinates, so the shrink converges
            // on the tab while it moves.
            it.addAnimation(scaleAnimation)
            // 渐隐
            val delayFadeOut = animDuration / 2
            // With animDuration at 400 the fade waits 200 ms and then runs 1000 ms, ending at 1200
            // ms. That is long after the 400 ms move and shrink, so the small view lingers faintly
            // on the tab.
            val fadeOutDuration = animDuration * 2 + 200
            val alphaAnimation = AlphaAnimation(
                1.0f, 0f
            ).apply {
                startOffset = delayFadeOut
                duration = fadeOutDuration
                this.interpolator = DecelerateInterpolator()
            }
            it.addAnimation(alphaAnimation)
        }
        // The shake is posted on root with set.duration as the delay, so it plays after the
        // flight, on the tab the overlay flew to.
        playAndRemove(root, translucent, set)

        // 抖动 -- 需要等待动画执行完毕
        root.postDelayed({ shakeTabItem(tabPlan) }, set.duration)
    }

    /**
     * Like animateToTab, but flies to the anchor from getTargetRect, with landing passed as its
     * location. Each axis is scaled separately so the overlay takes the anchor's width and height,
     * and no shake follows.
     */
    fun animateFromPage(
        context: Context,
        root: ViewGroup,
        translucent: View,
        landing: Int,
        planPos: Int,
    ) {
        // No anchor yet (the list still empty while the new to-do is saved): the dialog goes at once
        val anchorRect = getTargetRect(context, landing, planPos) ?: run {
            (root.parent as? ViewGroup)?.removeView(root)
            return
        }
        val viewRect = Rect()
        translucent.getGlobalVisibleRect(viewRect)

        val set = AnimationSet(false).also {
            val animDuration = 350L

            val interpolator = AccelerateDecelerateInterpolator()
            // 位移
            val translateAnimation = TranslateAnimation(
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                (anchorRect.centerX() - viewRect.centerX()).toFloat(),
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                (anchorRect.centerY() - viewRect.centerY()).toFloat()
            ).apply {
                this.duration = animDuration
                this.interpolator = interpolator
            }
            it.addAnimation(translateAnimation)
            // 缩放
            val scaleAnimation = ScaleAnimation(
                1f,
                anchorRect.width() * 1.0f / viewRect.width(),
                1f,
                anchorRect.height() * 1.0f / viewRect.height(),
                Animation.ABSOLUTE,
                anchorRect.centerX() * 1.0f - viewRect.left,
                Animation.ABSOLUTE,
                anchorRect.centerY() * 1.0f - viewRect.top
            ).apply {
                this.duration = animDuration
                this.interpolator = interpolator
            }
            it.addAnimation(scaleAnimation)
            // 渐隐
            val delayFadeOut = animDuration / 2
            // At 350 ms the fade starts at 175 ms and lasts 500 ms, ending at 675 ms, which is 325
            // ms after the move and resize finish.
            val fadeOutDuration = animDuration + 150
            val alphaAnimation = AlphaAnimation(
                1.0f, 0f
            ).apply {
                startOffset = delayFadeOut
                duration = fadeOutDuration
                this.interpolator = DecelerateInterpolator()
            }
            it.addAnimation(alphaAnimation)
        }
        playAndRemove(root, translucent, set)
    }

    /**
     * Stores the DateUtils.dayStartSeconds value in both the bean and the tab's tag, replacing
     * -1L. From then on onTabSelected treats this tab as an ordinary date tab, and its label shows
     * the picked month and day.
     */
    private fun bindTabDate(tab: TabLayout.Tab, bean: TodoTempBean, start: Long) {
        bean.beginForChild = DateUtils.dayStartSeconds(start)
        Log.d("_TL_ED_", "Select tab get the date ${bean.beginForChild}.")
        tab.tag = bean.beginForChild
        tab.text = DateUtils.formatMonthDay(bean.beginForChild)
    }

    /**
     * beginForChild holds seconds, hence the 1000L factor. A value of 0 means no date, so the
     * calendar opens at the current time instead.
     */
    private fun showCalendarDialog(dialog: CalendarDialog, bean: TodoTempBean) {
        dialog.show()
        dialog.scrollToCurrent(if (bean.beginForChild == 0L) System.currentTimeMillis() else bean.beginForChild * 1000L)
    }

    /**
     * Tags 0..3 choose the label and start icon; any other tag throws IllegalArgumentException.
     */
    fun setPriorityText(view: TextView, tag: Int) {
        val icon: Drawable? = when (tag) {
            0 -> {
                view.setText(R.string.urgent_not_important)
                ResourcesCompat.getDrawable(view.resources, R.drawable.type_icon1, null)
            }

            1 -> { // 紧急and重要
                view.setText(R.string.urgent_important)
                ResourcesCompat.getDrawable(view.resources, R.drawable.type_icon2, null)
            }

            2 -> {
                view.setText(R.string.not_urgent_not_important)
                ResourcesCompat.getDrawable(view.resources, R.drawable.type_icon3, null)
            }

            3 -> {
                view.setText(R.string.not_urgent_important)
                ResourcesCompat.getDrawable(view.resources, R.drawable.type_icon4, null)
            }

            else -> throw IllegalArgumentException()
        }

        // The view's existing end drawable is kept, while top and bottom are cleared.
        view.setCompoundDrawablesWithIntrinsicBounds(
            icon,
            null,
            view.compoundDrawables[2],
            null
        )
    }

    /**
     * Needs at least four tabs, because every getTabAt result is asserted non-null. The tags are
     * today's and tomorrow's start for the first two tabs, -1L on the third to mark a custom date
     * not yet picked, and 0L on the fourth for no date.
     */
    fun setupTabLayout(
        context: Context,
        bean: TodoTempBean,
        tabLayout: TabLayout,
        onTabSelectByCode: (Int) -> Unit,
        onTabSelectByAction: (Int) -> Unit,
    ) {
        // 填充 tab 信息
        val a1 = tabLayout.getTabAt(TAB_FIRST)!!
        a1.tag = DateUtils.todayStartSeconds()
        val a2 = tabLayout.getTabAt(TAB_SECOND)!!
        a2.tag = DateUtils.tomorrowStartSeconds()
        val a3 = tabLayout.getTabAt(TAB_THIRD)!!
        a3.tag = -1L
        val a4 = tabLayout.getTabAt(TAB_FOURTH)!!
        a4.tag = 0L

        // 选择日期
        when (bean.beginForChild) {
            // beginForChild is checked against today and tomorrow first. Any other non-zero value
            // is a custom date, so the third tab shows it and carries it as its tag.
            DateUtils.todayStartSeconds() -> a1.select()

            DateUtils.tomorrowStartSeconds() -> a2.select()

            0.toLong() -> a4.select()

            else -> {
                a3.text = DateUtils.formatMonthDay(
                    bean.beginForChild
                )
                a3.tag = bean.beginForChild
                a3.select()
            }
        }

        // 触发初始化
        onTabSelectByCode(tabLayout.selectedTabPosition)

        // The listener is added after the initial select, so that select fires no callback and
        // onTabSelectByCode stands in for it. lastSelectedTab lives in the listener's closure and
        // changes only when a tab with a date is chosen, so a cancelled custom pick can return to
        // it.
        var lastSelectedTab: TabLayout.Tab? = tabLayout.getTabAt(tabLayout.selectedTabPosition)
        // after init
        tabLayout.addOnTabSelectedListener(
            object : DefaultTabSelectedListener() {
                // Reopens the calendar when the reselected tab is the third one or still carries
                // -1L, and a picked date goes through bindTabDate.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    // 再次点击自定义日期的 tab 时, 重新选择日期
                    if (tab.position != TAB_THIRD && tab.tag != -1L) {
                        return
                    }
                    val calDialog = CalendarDialog(context, true) { date, _ ->
                        bindTabDate(tab, bean, date)
                    }

                    // bind 数据到对话框上面去
                    showCalendarDialog(calDialog, bean)
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    SoundEffectPlayer.playClick()
                    // For the third tab with no date yet, selection opens the calendar instead of
                    // writing the bean. Cancelling while the tag is still -1L reselects the
                    // previous tab. onTabSelectByAction still runs right away, before any date is
                    // picked.
                    if (tab.position == TAB_THIRD && tab.tag == -1L) {
                        // 新建一个 Calendar
                        val calDialog = CalendarDialog(
                            context,
                            true,
                            false,
                            { date, _ -> bindTabDate(tab, bean, date) },
                            {
                                // 取消选择时, 重置回原来的 tab
                                if (tab.tag == -1L) {
                                    tabLayout.selectTab(lastSelectedTab)
                                }
                            }
                        )

                        // bind 数据到对话框上面去
                        showCalendarDialog(calDialog, bean)
                    } else {
                        // 直接记录日期
                        bean.beginForChild = tab.tag as Long
                        lastSelectedTab = tab
                        Log.d("_TL_ED_", "Select tab get the date ${bean.beginForChild}.")
                    }

                    onTabSelectByAction(tab.position)
                }
            },
        )
    }

    /**
     * Animates layoutParams.height: showing grows it from 0 to oldH in 250 ms, and hiding shrinks
     * the current height to 0 in 150 ms. Heights of 0 or less, such as MATCH_PARENT or
     * WRAP_CONTENT, skip the animation and leave the footer untouched.
     */
    fun animateFootrest(footer: View, isShow: Boolean, oldH: Int) {
        if (isShow) {
            if (oldH > 0) {
                val valueAnim = ValueAnimator.ofInt(0, oldH).setDuration(250)
                valueAnim.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
                    // 获取帧动画渐变过程中的height值
                    val layoutParams = footer.layoutParams
                    // Reassigning the layout params on each frame requests a new layout, so views
                    // placed after the footer follow its height.
                    layoutParams.height = animation.animatedValue as Int
                    footer.setLayoutParams(layoutParams)
                })
                valueAnim.start()
            }
        } else {
            val curHeight: Int = footer.layoutParams.height
            if (curHeight > 0) {
                val valueAnim = ValueAnimator.ofInt(curHeight, 0).setDuration(150)
                valueAnim.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
                    // 获取帧动画渐变过程中的height值
                    val layoutParams = footer.layoutParams
                    layoutParams.height = animation.animatedValue as Int
                    footer.setLayoutParams(layoutParams)
                })
                valueAnim.start()
            }
        }
    }

    /**
     * Replaces only the start drawable and keeps the end one, while top and bottom are always
     * cleared. Working on a copy leaves the array read from the view unchanged.
     */
    fun setStartDrawable(view: TextView, drawableStartRes: Int) {
        var cd = view.compoundDrawables

        val icon: Drawable? = ResourcesCompat.getDrawable(view.resources, drawableStartRes, null)
        cd = cd.copyOf()
        cd[0] = icon

        view.setCompoundDrawablesWithIntrinsicBounds(
            cd[0],
            null,
            cd[2],
            null)
    }

    /**
     * Mirrors setStartDrawable, but for the end drawable.
     */
    fun setEndDrawable(view: TextView, drawableEndRes: Int) {
        var cd = view.compoundDrawables

        val icon: Drawable? = ResourcesCompat.getDrawable(view.resources, drawableEndRes, null)
        cd = cd.copyOf()
        cd[2] = icon

        view.setCompoundDrawablesWithIntrinsicBounds(
            cd[0],
            null,
            cd[2],
            null
        )
    }

    /**
     * Runs once animateToTab's flight has ended, on the tab view the overlay flew to.
     */
    private fun shakeTabItem(tabPlan: View) {
        AnimUtils.playAnimation(tabPlan, R.anim.shake_tab_item)
    }

}
