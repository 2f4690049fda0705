package todo.plan.tomatotime.godlike

import android.graphics.Rect
import android.view.DragEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.Analytics
import app.dialog.RepeatChoiceDialog
import app.guide.AnimUtils
import app.helpers.OperateTodoHelper
import com.airbnb.lottie.LottieAnimationView
import app.ui.view.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import drawing.contains
import drawing.ZoneDrawables
import todo.adapter.LocalState
import todo.adapter.TodoBeanItem
import todo.adapter.TodoItemAdapter
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean

/**
 * Base drag listener for the main list. It shows the colored overlay and trash can while a drag
 * runs, then on drop deletes the bean, moves it to a zone, or reorders it in the list. Subclasses
 * supply the zone rects and the recycler view through the public vars.
 */
abstract class AbstractDragListener(val activity: MainActivity) : View.OnDragListener {
    /**
     * Built once per listener from the activity; onDrop uses it only to delete a trashed bean.
     */
    private val operateTodoHelper = OperateTodoHelper(activity.supportFragmentManager, activity)
    /**
     * Looked up again in each onDragStarted; null when the view has no overlay, which turns off
     * zone highlighting and zone 4 growth.
     */
    var yashmakView: YashmakView? = null
    /**
     * Looked up inside the overlay, so without an overlay it stays unset and the trash never
     * appears.
     */
    var trashView: View? = null
    var startRect: Rect? = null
    /**
     * Filled only by captureTrashRect, about 750 ms into a drag (the 500 ms before the trash
     * enters plus 250 ms), and not cleared by resetDrag.
     */
    var trashRect: Rect? = null
    /**
     * The zone rects are set from outside and cleared in resetDrag; every test skips a null rect.
     */
    var zone0Rect: Rect? = null
    var zone1Rect: Rect? = null
    var zone2Rect: Rect? = null
    var zone3Rect: Rect? = null
    var zone4Rect: Rect? = null
    var recyclerView: RecyclerView? = null
    /**
     * True from a drop on the trash until doEnd runs.
     */
    var trashed = false
    /**
     * Holds NO_ZONE or 0..4 and is compared in highlightZone, so the overlay background is only
     * rebuilt when the zone under the finger changes.
     */
    var currentZone = NO_ZONE

    /**
     * 废纸篓入场，动画结束后记录其区域
     */
    private fun playTrashIn() {
        // The !! relies on trashView still being set; onDragStarted only schedules this when the
        // trash was found.
        trashView!!.run {
            visibility = View.VISIBLE
            AnimUtils.playAnimation(this, R.anim.trash_in)
            // The trash rect is read 250 ms after the entry animation starts, so the drop test
            // uses the can's settled position rather than its animated one.
            postDelayed({ captureTrashRect() }, 250)
        }
    }

    private fun captureTrashRect() {
        // Coordinates are global screen coordinates, just like startRect and the rects tested in
        // autoScroll, so all hit tests share one frame.
        trashRect = Rect().also { trashRect ->
            trashView!!.getGlobalVisibleRect(trashRect)
        }
    }

    /**
     * Scrolls the list while the finger is within 48 dp of its top or bottom edge. Each call moves
     * 24 dp, and no scroll is requested once the list can't move further that way.
     */
    private fun autoScroll(y: Float) {
        // Without a recycler view there is nothing to scroll.
        val recyclerView = recyclerView ?: return
        val frame = Rect()
        recyclerView.getGlobalVisibleRect(frame)
        // For example, with the list's frame at 200..1800 and 48.dp as 144, a finger at y 1700
        // lies inside 1656..1800 and asks for a downward scroll, while y 1800 itself does nothing;
        // every location event repeats the request.
        val triggerDepth = 48.dp
        val step = 24.dp
        // The strict bounds mean a point exactly on the edge, or outside the list, doesn't scroll.
        if (y > frame.bottom - triggerDepth && y < frame.bottom) {
            if (recyclerView.canScrollVertically(1)) {
                recyclerView.smoothScrollBy(0, step)
            }
        } else if (y < frame.top + triggerDepth && y > frame.top) {
            if (recyclerView.canScrollVertically(-1)) {
                recyclerView.smoothScrollBy(0, -step)
            }
        }
    }

    open fun onDragStarted(view: View, event: DragEvent) {
        startRect = Rect()
        // startRect is the dragged view's area. Every zone background is built relative to it, so
        // highlightZone relies on this being set first.
        view.getGlobalVisibleRect(startRect)
        // The overlay is looked up inside the view this listener receives, so each view brings its
        // own overlay.
        yashmakView = view.findViewById(R.id.yashmak)
        if (yashmakView != null) {
            yashmakView!!.visibility = View.VISIBLE
            AnimUtils.playAnimation(yashmakView!!, R.anim.guide_alpha_in)
            trashView = yashmakView!!.findViewById(R.id.trash)
            if (trashView != null) {
                // The trash comes in 500 ms after the overlay fades in, and captureTrashRect runs
                // another 250 ms after that.
                yashmakView!!.postDelayed({ playTrashIn() }, 500)
            }
        }
    }


    /**
     * 先隐藏废纸篓再淡出彩色方块
     */
    private fun fadeOutYashmak() {
        trashView?.visibility = View.GONE
        yashmakView?.let {
            AnimUtils.playAnimation(it, R.anim.guide_alpha_out)
        }
        // The layout is hidden only after the 250 ms fade-out, so the animation can finish first.
        yashmakView?.postDelayed(
            { hideYashmakLayout() },
            250
        )
    }

    private fun hideYashmakLayout() {
        yashmakView!!.visibility = View.GONE
    }

    /**
     * Checks zones 0..3 in order, so the first match wins where rects overlap. Zone 4 is not a
     * drop target here; it only drives grow and shrink in onDragLocation.
     */
    private fun zoneAt(event: DragEvent): Int {
        // The point is truncated to Int before testing, so an x of 99.9 counts as pixel 99.
        if (zone0Rect != null && zone0Rect!!.contains(
                event.x.toInt(),
                event.y.toInt()
            )
        ) {
            return 0
        }
        if (zone1Rect != null && zone1Rect!!.contains(
                event.x.toInt(),
                event.y.toInt()
            )
        ) {
            return 1
        }
        if (zone2Rect != null && zone2Rect!!.contains(
                event.x.toInt(),
                event.y.toInt()
            )
        ) {
            return 2
        }
        return if (zone3Rect != null && zone3Rect!!.contains(
                event.x.toInt(),
                event.y.toInt()
            )
        ) {
            3
        } else NO_ZONE
    }

    /**
     * Returns true while the point is inside any of zones 0..4. onDragLocation then skips auto
     * scroll, so hovering a zone never scrolls the list. It also returns false when there is no
     * overlay.
     */
    open fun highlightZone(event: DragEvent): Boolean {
        if (yashmakView == null) {
            return false
        }

        // While the finger stays inside a zone, only the first location event builds its
        // background; later ones find currentZone already set and just return true.
        zone0Rect?.let { rect ->
            if (rect.contains(event.x, event.y)) {
                if (currentZone != 0) {
                    currentZone = 0
                    yashmakView!!.background = ZoneDrawables.backgroundFor(activity, rect, startRect!!)
                }
                return true
            }
        }

        zone1Rect?.let { rect ->
            if (rect.contains(event.x, event.y)) {
                if (currentZone != 1) {
                    currentZone = 1
                    yashmakView!!.background = ZoneDrawables.backgroundFor(activity, rect, startRect!!)
                }
                return true
            }
        }

        zone2Rect?.let { rect ->
            if (rect.contains(event.x, event.y)) {
                if (currentZone != 2) {
                    currentZone = 2
                    yashmakView!!.background = ZoneDrawables.backgroundFor(activity, rect, startRect!!)
                }
                return true
            }
        }

        zone3Rect?.let { rect ->
            if (rect.contains(event.x, event.y)) {
                if (currentZone != 3) {
                    currentZone = 3
                    yashmakView!!.background = ZoneDrawables.backgroundFor(activity, rect, startRect!!)
                }
                return true
            }
        }

        zone4Rect?.let { rect ->
            if (rect.contains(event.x, event.y)) {
                if (currentZone != 4) {
                    currentZone = 4
                    yashmakView!!.background = ZoneDrawables.backgroundFor(activity, rect, startRect!!)
                }
                return true
            }
        }

        // Leaving every zone resets currentZone, so re-entering the same zone redraws its
        // background.
        currentZone = -1
        // Outside every zone the overlay gets the clear color instead of a zone background.
        yashmakView!!.setBackgroundColor(ZoneDrawables.clearColor())
        return false
    }

    /**
     * The zone rects are cleared, so a stale drag can't match a zone. The trash animates out 250
     * ms before the overlay fades out.
     */
    fun resetDrag(item: View) {
        // The item goes back to full alpha, whatever it showed during the drag.
        item.alpha = 1f
        zone0Rect = null
        zone1Rect = null
        zone2Rect = null
        zone3Rect = null
        zone4Rect = null
        yashmakView?.mRadius = 0f
        trashView?.let {
            AnimUtils.playAnimation(it, R.anim.trash_out)
        }
        // From here trash_out starts at 0 ms, fadeOutYashmak at 250 ms hides the trash and starts
        // the fade, and hideYashmakLayout removes the overlay at 500 ms.
        yashmakView?.postDelayed({
            fadeOutYashmak()
        }, 250)
    }

    override fun onDrag(view: View, event: DragEvent): Boolean {
        when (event.action) {
            // Each action goes to an open hook, so subclasses override single steps rather than
            // onDrag.
            DragEvent.ACTION_DRAG_STARTED -> onDragStarted(view, event)
            DragEvent.ACTION_DRAG_ENTERED -> onDragEntered(view, event)
            DragEvent.ACTION_DRAG_LOCATION -> onDragLocation(view, event)
            DragEvent.ACTION_DRAG_EXITED -> onDragExited(view, event)
            DragEvent.ACTION_DROP -> onDrop(view, event)
            DragEvent.ACTION_DRAG_ENDED -> onDragEnded(view, event)
            else -> {}
        }
        // Returning true for every action, including STARTED, keeps this view receiving the rest
        // of the drag events.
        return true
    }

    open fun onDrop(view: View, event: DragEvent): Boolean {
        // The trash check comes first, so a drop on the can never reaches the zone or reorder
        // logic.
        if (trashRect != null && trashRect!!.contains(event.x.toInt(), event.y.toInt())) {
            // Set before the delete, so onDragEnded skips resetDrag. doEnd then resets after the
            // can animation, 1250 ms later, or right away on the other callback.
            trashed = true
            // The cast assumes every drag was started with a LocalState; any other local state
            // throws here.
            val localState = event.localState as LocalState
            val item = localState.item
            val bean = localState.bean
            val doEnd = {
                trashed = false
                resetDrag(item)
            }
            operateTodoHelper.delete(
                bean,
                {
                    // The can's Lottie animation and the trash sound start together, before doEnd
                    // is scheduled.
                    trashView!!.findViewById<LottieAnimationView>(R.id.can).playAnimation()
                    SoundEffectPlayer.playTrash()
                    trashView!!.postDelayed({ doEnd() }, 1250)
                }
            ) {
                doEnd()
                // Only this callback notifies ListenerHub; the other relies on doEnd alone.
                ListenerHub.notifyUpdate()
            }
            return true
        }

        // Every drop that misses the trash plays this sound, even one that ends up changing
        // nothing.
        SoundEffectPlayer.playDrop()

        val localState = event.localState as LocalState

        // In order, a drop resolves as: trash, then zone 0..3, then reorder against the list item
        // under the finger.
        val destZone = zoneAt(event)
        if (destZone != NO_ZONE) {
            Analytics.trackEvent(
                if (localState.bean.begin != 0L) {
                    "todo_drag_bring"
                } else {
                    "board_drag_bring"
                }
            )
            //拖动重复事项时弹出选择框
            if (localState.bean.pid != null) {
                // A non-null pid marks an occurrence of a repeating parent, so the user chooses
                // between moving the whole series and only this occurrence; nothing is written
                // until a choice is made.
                val repeatChoiceDialog = RepeatChoiceDialog()

                repeatChoiceDialog.onAllSelected = {
                    activity.launch {
                        withContext(Dispatchers.IO) {
                            // If the parent is not found, the IO block ends without writing, but
                            // notifyUpdate below still runs.
                            val parent = TodolistDatabase.getTodoById(localState.bean.pid!!)
                                ?: return@withContext

                            // "All" changes the parent's type and every child's type. Each child's
                            // sort is recomputed for its date in the new zone.
                            parent.type = destZone

                            val children = TodolistDatabase.getChildrenTodoBeansByParentId(parent.id)
                            children?.let {
                                it.forEach { bean ->
                                    bean.type = destZone
                                    bean.sort = TodolistDatabase.getTodoBeanSortByDateAndType(
                                        bean.begin,
                                        bean.type
                                    )
                                }
                                // The children are written in one batch before the parent; with a
                                // null children list only the parent changes.
                                TodolistDatabase.updateTodoBean(*it)
                            }

                            TodolistDatabase.updateTodoBean(parent)
                        }
                        ListenerHub.notifyUpdate()
                    }
                }

                repeatChoiceDialog.onSingleSelected = { begin ->
                    activity.launch {
                        withContext(Dispatchers.IO) {
                            val parent = TodolistDatabase.getTodoById(localState.bean.pid!!)
                                ?: return@withContext

                            // "Single" ends the old series at this occurrence's begin. A new
                            // series starting there gets the dropped zone, and occurrences from
                            // begin onward are re-parented to it.
                            parent.end = localState.bean.begin
                            TodolistDatabase.updateTodoBean(parent)

                            // Long.MAX_VALUE as the upper bound leaves the range open, so every
                            // later occurrence of the series is included.
                            val beans = TodolistDatabase.getTodoBeansByPidInDateRange(
                                parent.id,
                                localState.bean.begin,
                                Long.MAX_VALUE
                            )

                            //复制出一个新的
                            val newbean = TodoBean(
                                parent.title,
                                localState.bean.begin,
                                destZone,
                                parent.cid,
                                parent.description,
                                parent.clock,
                                parent.rule
                            )

                            // newbean copies title, cid, description, clock and rule from the old
                            // parent and differs only in begin and zone; it is inserted before the
                            // occurrences are moved to it.
                            TodolistDatabase.insertTodoBeans(
                                newbean
                            )

                            // For example, dropping one occurrence of a daily series into zone 2
                            // ends the old parent at that day's begin, starts a new parent there
                            // in zone 2, and moves the occurrences returned for that range to it
                            // with zone 2 and fresh sorts.
                            beans?.forEach {
                                it.type = destZone
                                it.sort =
                                    TodolistDatabase.getTodoBeanSortByDateAndType(
                                        it.begin,
                                        it.type
                                    )
                                // This uses newbean.id after insertTodoBeans, so it relies on the
                                // insert filling in the generated id.
                                it.pid = newbean.id
                            }
                            beans?.let { TodolistDatabase.updateTodoBean(*it) }
                        }
                        ListenerHub.notifyUpdate()
                    }
                }

                // Cancelling writes nothing but still notifies listeners.
                repeatChoiceDialog.onCancel = {
                    ListenerHub.notifyUpdate()
                }

                repeatChoiceDialog.show(activity.supportFragmentManager, null)
            } else {
                // type is set before the IO block, so the sort lookup inside it already uses the
                // new zone.
                localState.bean.type = destZone
                activity.launch {
                    withContext(Dispatchers.IO) {
                        localState.bean.sort =
                            TodolistDatabase.getTodoBeanSortByDateAndType(
                                localState.bean.begin,
                                localState.bean.type
                            )
                        TodolistDatabase.updateTodoBean(localState.bean)
                    }
                    ListenerHub.notifyUpdate()
                }
            }

            // Returns at once; the database write finishes later on the IO dispatcher.
            return true
        }
        // The local copy lets the nullable property be smart-cast inside this branch.
        val recyclerView = recyclerView
        // With no recycler view, a drop outside the trash and the zones neither reorders nor
        // notifies.
        if (recyclerView != null) {
            // A finished dragged bean never reorders; the list is only refreshed.
            if (!localState.bean.finished) {
                // The cast requires a LinearLayoutManager; any other layout manager throws.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                var view: View? = null
                // Only the visible positions are scanned for the item under the drop point.
                for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
                    val temp = layoutManager.findViewByPosition(i)
                    if (temp != null) {
                        val frame = Rect()
                        temp.getGlobalVisibleRect(frame)
                        if (frame.contains(event.x, event.y)) {
                            view = temp
                            break
                        }
                    }
                }
                if (view != null) {
                    val childViewHolder = recyclerView.getChildViewHolder(view)
                    if (childViewHolder != null) {
                        if (childViewHolder is TodoItemAdapter.ItemViewHolder) {
                            val adapter = recyclerView.adapter
                            if (adapter is TodoItemAdapter) {
                                // The reorder needs a direct hit on an unfinished item; any other
                                // outcome just refreshes the list.
                                val item =
                                    adapter.currentList[childViewHolder.adapterPosition] as TodoBeanItem
                                // Dropping onto a finished item refreshes the list instead of
                                // reordering.
                                if (!item.bean!!.finished) {
                                    activity.launch {
                                        withContext(Dispatchers.IO) {
                                            // With lsorts 0..4, dragging 3 onto 1 raises 1 and 2
                                            // to 2 and 3 and gives the dragged bean 1; dragging 1
                                            // onto 3 lowers 2 and 3 to 1 and 2 and gives it 3.
                                            val fromSort = localState.bean.lsort
                                            val dest = item.bean!!.lsort
                                            // Every bean in the current list is written back,
                                            // changed or not; the dragged bean's own entry keeps
                                            // its lsort because both ranges exclude fromSort.
                                            val needUpdate = adapter.currentList.mapNotNull { it.bean }.toMutableList()
                                            //遍历所有项
                                            needUpdate.forEach { bean ->
                                                if (fromSort > dest) {
                                                    //[dest, fromSort) 区间的 lsort 加一
                                                    if (bean.lsort in dest until fromSort) {
                                                        bean.lsort++
                                                    }
                                                } else if (dest > fromSort) {
                                                    //(fromSort, dest] 区间的 lsort 减一
                                                    if (bean.lsort in (fromSort + 1)..dest) {
                                                        bean.lsort--
                                                    }
                                                }
                                            }

                                            //被拖动的项移到目标位置
                                            if (fromSort != dest) {
                                                // The dragged bean goes in as a copy carrying the
                                                // new lsort, appended after its unchanged entry.
                                                needUpdate.add(localState.bean.copy(lsort = dest))
                                            }

                                            // When fromSort equals dest nothing changes, yet the
                                            // whole list is still written.
                                            TodolistDatabase.updateTodoBean(*needUpdate.toTypedArray())
                                        }
                                        ListenerHub.notifyUpdate()
                                    }
                                    // Only this path returns true from the reorder branch; the IO
                                    // work runs after the return.
                                    return true
                                } else {
                                    ListenerHub.notifyUpdate()
                                }
                            } else {
                                ListenerHub.notifyUpdate()
                            }
                        } else {
                            ListenerHub.notifyUpdate()
                        }
                    } else {
                        ListenerHub.notifyUpdate()
                    }
                } else {
                    ListenerHub.notifyUpdate()
                }
            } else {
                ListenerHub.notifyUpdate()
            }
        }
        // False reports a drop that was not handled here.
        return false

    }

    open fun onDragEnded(view: View, event: DragEvent) {
        // A trashed drop resets itself once the delete finishes, so resetting here too would
        // replay the exit animations.
        if (!trashed) {
            val localState = event.localState as LocalState
            resetDrag(localState.item)
        }
    }

    open fun onDragLocation(view: View, event: DragEvent) {
        // Zone 4 grows the overlay from its center while the finger is inside and shrinks it back
        // outside, using the bean's type.
        if (zone4Rect != null && yashmakView != null) {
            // Same LocalState cast as in onDrop; the bean's type picks how the overlay grows or
            // shrinks.
            val localState = event.localState as LocalState
            if (zone4Rect!!.contains(event.x.toInt(), event.y.toInt())) {
                // Grow or shrink is requested on every location event, centered on zone 4,
                // depending on which side of it the finger is.
                yashmakView!!.startGrowing(
                    localState.bean.type,
                    zone4Rect!!.centerX(),
                    zone4Rect!!.centerY()
                )
            } else {
                yashmakView!!.startShrinking(
                    localState.bean.type,
                    zone4Rect!!.centerX(),
                    zone4Rect!!.centerY()
                )
            }
        }
        if (!highlightZone(event)) {
            autoScroll(event.y)
        }
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    open fun onDragEntered(view: View, event: DragEvent) {

    }

    /**
     * Does nothing here; subclasses may override it.
     */
    open fun onDragExited(view: View, event: DragEvent) {

    }

    companion object{
        /**
         * NO_ZONE must stay outside 0..4, since zoneAt and currentZone use it to mean no match.
         */
        const val NO_ZONE: Int = -1
        /**
         * ZONE_0 to ZONE_4 equal the indices that zoneAt and highlightZone use, and a dropped zone
         * index is written straight into a bean's type.
         */
        const val ZONE_0: Int = 0
        const val ZONE_1: Int = 1
        const val ZONE_2: Int = 2
        const val ZONE_3: Int = 3
        const val ZONE_4: Int = 4
    }
}
