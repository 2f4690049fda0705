/*
 * Handles drag-and-drop of plan items onto two extra targets: a "no date" area and a date strip.
 * At drag start it records the screen rectangles of the targets and the plan zones, and the
 * inherited highlight and drop logic then tests event positions against them. Dropping on the
 * no-date area clears the item's dates and calendar event and saves it from a coroutine. Dropping
 * on the date strip passes the item to the date view. Both targets reject items that have a pid,
 * which marks repeating plans.
 */
package app.plan.drag

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.DragEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.data.Analytics
import app.planed.PlanedPageHolder
import drawing.ZoneDrawables
import drawing.contains
import kotlinx.coroutines.launch
import todo.adapter.LocalState
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.fragment.todolist.plan.date.DateView
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.SystemCalendarHelper
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.godlike.AbstractDragListener

class PlanDragListener(activity: MainActivity) : AbstractDragListener(activity) {

    companion object {
        /**
         * Value stored in currentZone while the pointer is over the date strip, so the highlight
         * background is only rebuilt when the pointer first enters it.
         */
        const val STATE_DATE = 5
    }

    /**
     * Both fields are captured in onDragStarted; while dateBounds stays null, every date-strip
     * branch below is skipped.
     */
    private var dateView: DateView? = null
    private var dateBounds: Rect? = null

    override fun onDragStarted(v: View, event: DragEvent) {
        Analytics.trackEvent("todo_drag_trigger")
        super.onDragStarted(v, event)
        // 根据id查询到root_date
        val root_date = v.findViewById<LinearLayout>(R.id.root_date)
        if (root_date != null) {
            // A fresh Rect is made on each drag, so targets moved by layout changes between drags
            // get new bounds.
            zone4Rect = Rect()
            root_date.getGlobalVisibleRect(zone4Rect)
        }

        // Style 1 uses a single list in the fragment tagged "0"; any other value uses the
        // four-quadrant pager, whose page holder supplies one rectangle per quadrant, 0 to 3.
        if (todo.plan.tomatotime.TomatoPreferences.planedStyle == 1) {
            // 单页信息流的区块
            val fragment = activity.supportFragmentManager.findFragmentByTag("0")
            if (fragment != null && fragment.view != null) {
                val solitaryView = fragment.view
                recyclerView = solitaryView?.findViewById(R.id.solitary)
            }
        } else {
            // 四象限的区块
            val viewPager2: ViewPager2? = v.findViewById(R.id.viewpager_four)
            if (viewPager2 != null) {
                // The pager's first child is its internal RecyclerView, and the visible page is
                // found by the pager's current item.
                val sectionView = viewPager2[0] as RecyclerView?
                if (sectionView != null) {
                    val childViewHolder: RecyclerView.ViewHolder? =
                        sectionView.findViewHolderForAdapterPosition(viewPager2.getCurrentItem())
                    if (childViewHolder != null && childViewHolder is PlanedPageHolder) {
                        zone0Rect = Rect()
                        childViewHolder.isHolderRectVisible(0, zone0Rect!!)
                        zone1Rect = Rect()
                        childViewHolder.isHolderRectVisible(1, zone1Rect!!)
                        zone2Rect = Rect()
                        childViewHolder.isHolderRectVisible(2, zone2Rect!!)
                        zone3Rect = Rect()
                        childViewHolder.isHolderRectVisible(3, zone3Rect!!)
                    }
                }
            }
        }

        dateView = v.findViewById(R.id.dateview)
        dateView?.run {
            dateBounds = Rect()
            getGlobalVisibleRect(dateBounds)
        }
    }

    override fun highlightZone(event: DragEvent): Boolean {
        // Returns false without testing anything when yashmakView is null, because apply yields
        // the view itself and the elvis only fires on null.
        yashmakView?.apply {
            dateBounds?.also {
                if (it.contains(event.x, event.y)) {
                    if (currentZone != STATE_DATE) {
                        currentZone = STATE_DATE

                        // The drawable is built from the date bounds and the drag's start
                        // rectangle, so startRect must already be set by the base class.
                        background = ZoneDrawables.backgroundFor(activity, it, startRect!!)
                    }
                    return true
                }
            }
        } ?: return false


        // Outside the date strip the base class decides, and currentZone keeps STATE_DATE until it
        // does.
        return super.highlightZone(event)
    }

    @SuppressLint("MissingPermission")
    override fun onDrop(v: View, event: DragEvent): Boolean {
        // Base-class zones are tested first; the no-date area comes next, so it wins over the date
        // strip where they overlap.
        if (super.onDrop(v, event)) {
            return true
        }

        // 判断是否命中区域
        zone4Rect?.also {
            if (it.contains(event.x.toInt(), event.y.toInt())) {
                val localState: LocalState = event.localState as LocalState
                // Repeating items (non-null pid) are refused with a toast, and notifyUpdate
                // redraws the lists so the dragged item reappears in place.
                if (localState.bean.pid != null) {
                    Toast.makeText(v.context, "重复计划不能修改为无日期", Toast.LENGTH_LONG).show()
                    ListenerHub.notifyUpdate()
                } else {
                    // 日期归0
                    localState.bean.begin = 0L
                    localState.bean.end = 0L
                    localState.bean.clock = 0L
                    // 删除添加的事件
                    if (localState.bean.calendar > 0L) {
                        // Failures while deleting the system calendar event are ignored so that
                        // the dates are still cleared and saved.
                        try {
                            SystemCalendarHelper.delete(v.context, localState.bean.calendar)
                        } catch (throwable: Throwable) {
                            // ignore
                        }
                        // Zeroing the id keeps the saved item from pointing at a calendar event
                        // that was just removed.
                        localState.bean.calendar = 0L
                    }
                    activity.launch {
                        Analytics.trackEvent(if (localState.bean.begin != 0L) "todo_drag_bring" else "board_drag_bring")
                        // The sort value is recomputed for the new begin of 0 and the item's type,
                        // then the item is written and listeners are told to refresh.
                        localState.bean.sort = TodolistDatabase.getTodoBeanSortByDateAndType(localState.bean.begin, localState.bean.type)
                        TodolistDatabase.updateTodoBean(localState.bean)

                        todo.plan.tomatotime.ListenerHub.notifyUpdate()
                    }
                }
                // Returns true even for a refused repeating item, so the drop counts as handled.
                return true
            }
        }

        dateBounds?.also {
            if (it.contains(event.x.toInt(), event.y.toInt())) {
                val localState: LocalState = event.localState as LocalState
                if (localState.bean.pid != null) {
                    Toast.makeText(v.context, "重复计划不能修改日期", Toast.LENGTH_LONG).show()
                    ListenerHub.notifyUpdate()
                } else {
                    // Only y is made relative to the strip's top edge; x is passed to
                    // moveTodoToCell unchanged, matching the highlight call in onDragLocation.
                    val y = event.y - it.top
                    dateView?.moveTodoToCell(localState.bean, event.x.toInt(), y.toInt())
                }
                dateView?.clearHighlight()
                return true
            }


        }

        return false
    }

    override fun onDragLocation(v: View, event: DragEvent) {
        super.onDragLocation(v, event)
        dateBounds?.also { dateBounds ->
            if (dateBounds.contains(event.x.toInt(), event.y.toInt())) {
                // The strip is split into 21 slices, and the outer slice on each side scrolls. For
                // a width of 1050, dayWidth is 50, so x below 50 scrolls back, x above 1000
                // scrolls forward, and anything between highlights a cell.
                val dayWidth = dateBounds.width() / 21.0f
                if (event.x < dayWidth) {
                    dateView?.scrollToPrevious()
                } else if (event.x > (dateBounds.width() - dayWidth)) {
                    dateView?.scrollToNext()
                } else {
                    val y = event.y - dateBounds.top
                    val localState: LocalState = event.localState as LocalState
                    dateView?.highlight(localState.bean.type, event.x, y)
                }
            } else {
                // Leaving the strip clears any cell highlight left from the last position.
                dateView?.clearHighlight()
            }
        }
    }
}
