package app.helpers

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.InterruptFrameLayout
import todo.plan.tomatotime.activity.widget.statistics.CalendarDialog
import todo.plan.tomatotime.database.bean.TodoBean
import todo.plan.tomatotime.database.bean.TodoTempBean

/**
 * 番茄钟待办编辑视图的UI绑定工具类
 *
 * 负责处理待办编辑界面的UI绑定、样式设置和交互逻辑
 */
object TodoEditBinder {
    fun styleSelectionButton(view: TextView, selected: Boolean) {
        if (selected) {
            view.setBackgroundResource(R.drawable.bg_yellow_orange_radius27)
            view.setTextColor(Color.parseColor("#1a1a1a"))
        } else {
            view.setBackgroundResource(R.drawable.bg_grey_white_radius27)
            view.setTextColor(Color.parseColor("#9f9f9f"))
        }
    }

    fun bindClockView(view: TextView, save: TextView, action: ImageView, temp: TodoTempBean, todo: TodoBean) {
        // A clock of 0 means no reminder time. Any other value is epoch seconds shown as HH:mm,
        // and the action icon becomes a clear button.
        if (0L == temp.clock) {
            view.setText(R.string.clock_unset)
            view.setTextColor(Color.parseColor("#6D6E72"))
            action.setImageResource(R.drawable.right_next)
            // Removing the listener keeps a clear handler from firing once the clock is already
            // unset.
            action.setOnClickListener(null)
        } else {
            action.setImageResource(R.drawable.add_plan_close)
            action.setOnClickListener(View.OnClickListener { v: View? ->
                onClockCleared(temp, save, todo, view, action, v)
            })

            view.setTextColor(Color.parseColor("#010101"))
            view.setText(DateUtils.formatTime(temp.clock))
        }
    }

    private fun onClockCleared(
        todoTemp: TodoTempBean, indicator: TextView, todo: TodoBean,
        clockView: TextView, closeIcon: ImageView, v: View?
    ) {
        // The indicator is refreshed first so it reflects the cleared clock. Rebinding then sends
        // bindClockView down its unset branch, which swaps the icon back and drops this listener.
        todoTemp.clock = 0
        bindChangedIndicator(indicator, todo, todoTemp)
        bindClockView(clockView, indicator, closeIcon, todoTemp, todo)
    }

    fun bindRepeatText(view: TextView, rrule: String?) {
        if (null == rrule) {
            view.setText(R.string.clock_unset)
            view.setTextColor(Color.parseColor("#6D6E72"))
        } else {
            // Only the FREQ prefix of the rule string is checked. Any other frequency leaves the
            // previous text in place but still sets the dark colour.
            if (rrule.startsWith("RRULE:FREQ=DAILY")) {
                view.setText(R.string.repeat_daily)
            } else if (rrule.startsWith("RRULE:FREQ=WEEKLY")) {
                view.setText(R.string.repeat_weekly)
            } else if (rrule.startsWith("RRULE:FREQ=MONTHLY")) {
                view.setText(R.string.repeat_monthly)
            } else if (rrule.startsWith("RRULE:FREQ=YEARLY")) {
                view.setText(R.string.repeat_yearly)
            }
            view.setTextColor(Color.parseColor("#010101"))
        }
    }

    private fun updateTabDate(tab: TabLayout.Tab, todoTemp: TodoTempBean, todo: TodoBean, selectedDate: Long) {
        // selectedDate is in milliseconds and is cut to that day's 00:00 in seconds; for example,
        // a pick at 15:42 on some day gives that day's midnight.
        todoTemp.beginForChild = DateUtils.dayStartSeconds(selectedDate)
        if (null == todo.pid && null == todo.rule) {
            todoTemp.beginForParent = todoTemp.beginForChild
        }
        Log.d("_TL_ED_", "Select tab get the date " + todoTemp.beginForChild + ".")

        // Storing the real seconds in the tag replaces the -1 marker, so the custom tab now reads
        // as a date with its MM.dd label.
        tab.setTag(todoTemp.beginForChild)
        tab.setText(DateUtils.formatMonthDay(todoTemp.beginForChild))
    }

    fun bindChangedIndicator(view: TextView, todo: TodoBean, temp: TodoTempBean) {
        if (temp.isEquals(todo)) {
            view.setBackgroundResource(R.drawable.bg_grey_white_radius27)
            view.setTextColor(Color.parseColor("#9f9f9f"))
        } else {
            view.setBackgroundResource(R.drawable.bg_orange_yellow_radius27)
            view.setTextColor(Color.parseColor("#1a1a1a"))
        }
    }

    /**
     * Uses the same text colours as styleSelectionButton, but a different background drawable when
     * active.
     */
    fun styleToggleButton(view: TextView, shouldActivate: Boolean) {
        if (shouldActivate) {
            view.setBackgroundResource(R.drawable.bg_orange_yellow_radius27)
            view.setTextColor(Color.parseColor("#1a1a1a"))
        } else {
            view.setBackgroundResource(R.drawable.bg_grey_white_radius27)
            view.setTextColor(Color.parseColor("#9f9f9f"))
        }
    }

    private fun showCalendarDialog(calendarDialog: CalendarDialog, todoTemp: TodoTempBean) {
        calendarDialog.show()
        // beginForChild is in seconds, so it is scaled to milliseconds. A value of 0 means no
        // date, and the calendar opens at the current time instead.
        calendarDialog.scrollToCurrent(if (todoTemp.beginForChild == 0L) System.currentTimeMillis() else todoTemp.beginForChild * 1000)
    }

    fun setupTabs(
        context: Context, temp: TodoTempBean, todo: TodoBean,
        tabLayout: TabLayout, interceptor: InterruptFrameLayout,
        onTabInit: (Int) -> Unit, onTabSelected: (Int) -> Unit
    ) {
        // 标签 tag：今天/明天为当天 00:00 的秒数，-1 为自定义日期，0 为无日期
        val tabToday = tabLayout.getTabAt(0)!!
        tabToday.setTag(DateUtils.todayStartSeconds())

        val tabTomorrow = tabLayout.getTabAt(1)!!
        tabTomorrow.setTag(DateUtils.tomorrowStartSeconds())

        val tabCustom = tabLayout.getTabAt(2)!!
        tabCustom.setTag(-1L)

        val tabNone = tabLayout.getTabAt(3)!!
        tabNone.setTag(0L)

        // The tab is chosen by matching beginForChild against the same midnight values; for
        // example, a begin equal to tomorrowStartSeconds() selects tab 1. Any other non-zero date
        // is shown on the custom tab, whose tag then holds that date instead of -1.
        if (temp.beginForChild == DateUtils.todayStartSeconds()) {
            tabToday.select()
        } else if (temp.beginForChild == DateUtils.tomorrowStartSeconds())
            tabTomorrow.select()
        else if (temp.beginForChild == 0L) {
            tabNone.select()
        } else {
            tabCustom.setText(DateUtils.formatMonthDay(temp.beginForChild))
            tabCustom.setTag(temp.beginForChild)
            tabCustom.select()
        }
        // These select() calls run before the selection listener is added, so they neither write
        // to temp nor play a sound. onTabInit receives the resulting position instead.
        onTabInit.invoke(tabLayout.getSelectedTabPosition())

        if (null != temp.rule) {
            // with rrule can not modify the begin date
            interceptor.setInterceptTouchEvent(true)
            // Touches on the tabs are intercepted, so a click only shakes the selected tab and
            // shows a toast. No selection listener is attached in this case.
            interceptor.setOnClickListener(View.OnClickListener { p1: View? ->
                onRepeatLocked(
                    tabLayout,
                    context,
                    p1
                )
            })
        } else {
            // The holder is shared with the listener so that cancelling the calendar dialog can
            // return to the tab selected before the custom tab.
            val lastTabRef = Ref.ObjectRef<TabLayout.Tab?>()
            lastTabRef.element = tabLayout.getTabAt(tabLayout.getSelectedTabPosition())

            tabLayout.addOnTabSelectedListener(
                TabSelectionListener(
                    context, temp, todo, lastTabRef,
                    onTabSelected, tabLayout
                )
            )
        }
    }

    private fun onRepeatLocked(tabLayout: TabLayout, context: Context, p1: View?) {
        val tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition())
        val tabView: LinearLayout? = tab?.view
        tabView?.clearAnimation()
        tabView?.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.shake_tab_item
            )
        )
        Toast.makeText(context, R.string.repeat_todo_unchanged, Toast.LENGTH_LONG).show()
    }

    private class TabSelectionListener(
        private val context: Context,
        private val todoTemp: TodoTempBean,
        private val todo: TodoBean,
        lastTabRef: Ref.ObjectRef<TabLayout.Tab?>,
        onClickListener: (Int) -> Unit, tabLayout: TabLayout
    ) : TabLayout.OnTabSelectedListener {
        private val lastTab: Ref.ObjectRef<TabLayout.Tab?> = lastTabRef

        /** 标签选中后的回调，参数为标签位置 */
        private val onTabSelected: (Int) -> Unit

        private val tabLayout: TabLayout

        init {
            this.onTabSelected = onClickListener
            this.tabLayout = tabLayout
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Only a custom tab with no date yet opens the calendar. Once it holds a date, its tag
            // is a normal seconds value and the else branch applies it directly.
            if (tab.getPosition() == 2 && tab.getTag() == -1L) {
                // custom time filter
                val calendarDialog = CalendarDialog(
                    context, true, false,
                    { selectedDateTime, value ->
                        updateTabDate(tab, todoTemp, todo, selectedDateTime)
                        onTabSelected.invoke(tab.getPosition())
                    },  // canceled
                    {
                        // If no date was picked, the tag is still -1, so the previous tab is
                        // reselected. The callback then receives whichever tab ends up selected.
                        if (tab.getTag() == -1L) {
                            // back to the old date
                            tabLayout.selectTab(lastTab.element)
                        }
                        onTabSelected.invoke(tabLayout.getSelectedTabPosition())
                    }
                )
                SoundEffectPlayer.playClick()
                showCalendarDialog(calendarDialog, todoTemp)
            } else {
                // setupTabs sets every tag as a Long, so the cast holds. A tag of 0 from the last
                // tab clears the date.
                todoTemp.beginForChild = tab.getTag() as Long
                if (null == todo.pid && null == todo.rule) {
                    todoTemp.beginForParent = todoTemp.beginForChild
                }

                // lastTab is updated only here. Confirming a custom date through the dialog does
                // not update it.
                lastTab.element = tab
                Log.d("_TL_ED_", "Select tab get the date " + todoTemp.beginForChild + ".")
                SoundEffectPlayer.playClick()
                onTabSelected.invoke(tab.getPosition())
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // do nothing
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // Reselecting the custom tab reopens the calendar even when the tab already has a
            // date. A pick here updates the tab and temp but does not call onTabSelected.
            if (tab.getPosition() == 2 || tab.getTag() == -1L) {
                // custom time filter
                val calendarDialog = CalendarDialog(
                    context, true,
                    { selectedDateTime, value -> updateTabDate(tab, todoTemp, todo, selectedDateTime) }
                )
                SoundEffectPlayer.playClick()
                showCalendarDialog(calendarDialog, todoTemp)
            }
        }
    }

    fun bindDateText(view: TextView, seconds: Long) {
        // A value of 0 means no date. Other values are epoch seconds shown as yyyy-MM-dd:HH:mm.
        if (seconds == 0L) {
            view.setText(R.string.edit_todo_time_none)
        } else {
            view.setText(DateUtils.formatDateTime(seconds))
        }
    }

    fun bindPriorityText(view: TextView, priority: Int) {
        val drawable: Drawable?
        when (priority) {
            0 -> {
                view.setText(R.string.urgent_not_important)
                drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.type_icon1, null)
            }

            1 -> {
                view.setText(R.string.urgent_important)
                drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.type_icon2, null)
            }

            2 -> {
                view.setText(R.string.not_urgent_not_important)
                drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.type_icon3, null)
            }

            3 -> {
                view.setText(R.string.not_urgent_important)
                drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.type_icon4, null)
            }

            else -> throw IllegalArgumentException()
        }

        // Only the left drawable is replaced. The top, right and bottom drawables are read back
        // and kept.
        val drawables = view.getCompoundDrawables()
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3])
    }
}
