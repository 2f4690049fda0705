package todo.plan.tomatotime.activity.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import app.dialog.RepeatChoiceDialog
import app.guide.GuidePrefs
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import detail.DetailNavigator
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import app.ui.view.dp
import todo.adapter.QuadrantUiEntity
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.activity.obscuration.guidance.AddTodoGuide
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.ui.adapter.TaskListAdapter
import ui.binding.FragmentDialogTaskDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

/**
 * type selects the quadrant, and a date of 0 or null selects the dateless list. Delegating
 * CoroutineScope to MainScope makes launch start on the main thread, so the list and view changes
 * that follow each withContext(IO) block run back on the UI thread.
 */
@SuppressLint("NotifyDataSetChanged")
class TaskListDetailDialog(val type: Int, val date: Long? = 0) :
    BaseBindingDialog<FragmentDialogTaskDetailBinding>(
        FragmentDialogTaskDetailBinding::inflate
    ), CoroutineScope by MainScope() {
    /**
     * These defaults match type 0, so a type outside 0–3 keeps the first quadrant's background and
     * placeholder.
     */
    var backgroundRes = R.drawable.bg_hsq_tc_01
    /**
     * Assigned in both branches of onViewCreated before updateEmptyView first reads it.
     */
    lateinit var quadrantDialogAdapter: TaskListAdapter
    var quadrant = QuadrantUiEntity.factory.typeZero

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        when(type) {
            0 -> {
                backgroundRes = R.drawable.bg_hsq_tc_01
                quadrant = QuadrantUiEntity.factory.typeZero
            }
            1 -> {
                backgroundRes = R.drawable.bg_hsq_tc_02
                quadrant = QuadrantUiEntity.factory.typeOne
            }
            2 -> {
                backgroundRes = R.drawable.bg_hsq_tc_03
                quadrant = QuadrantUiEntity.factory.typeTwo
            }
            3 -> {
                backgroundRes = R.drawable.bg_hsq_tc_04
                quadrant = QuadrantUiEntity.factory.typeThree
            }
        }
        binding.notImg.setImageResource(quadrant.placeholderDrawable)
        binding.notTitle.text = quadrant.placeholderText

        binding.taskList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Installs the drag, swipe-menu and menu-click handlers before any adapter is attached.
        rvItemEdit()
        binding.dialogBg.setImageResource(backgroundRes)
        binding.close.setOnClickListener {
            dismissWithAnimation(it)
        }

        // Both 0 and null fall through to the dateless query in the else branch.
        if (date != 0L && date != null) {
            Log.e("=====", "222")
            val todo = TodolistDatabase.getWidgetPlanedTodosByDateAndType(date, type)
            quadrantDialogAdapter = TaskListAdapter(view.context, quadrant, ::editPlan, ::checkStatus)
            todo?.also {
                if (it.isNotEmpty()) {
                    // Orders by sort, highest first: sort values 3, 9, 5 show as 9, 5, 3. Dragging
                    // swaps sort values, so a reordered list comes back in the same order.
                    quadrantDialogAdapter.tasks.addAll(it.sortedWith(Comparator { o1, o2 -> compareValues(o2.sort, o1.sort) }))
                    // The adapter is attached only when rows exist; otherwise the list has no
                    // adapter and updateEmptyView shows the placeholder.
                    binding.taskList.adapter = quadrantDialogAdapter
                }
            }
        } else {
            Log.e("=====", "111")
            val todo = TodolistDatabase.getDatelessTodoBeansByTypeSync(type)
            quadrantDialogAdapter = TaskListAdapter(view.context, quadrant, ::editPlan, ::checkStatus)
            todo?.also {
                if (it.isNotEmpty()) {
                    // Dateless tasks keep the order the query returned, with no sort applied.
                    quadrantDialogAdapter.tasks.addAll(it)
                    binding.taskList.adapter = quadrantDialogAdapter
                }
            }
        }

        // Runs after both branches, so the placeholder also shows when the query returned null.
        updateEmptyView()
        AnimationUtils.loadAnimation(context, R.anim.tasklist_dialog_in).also { hyperspaceJumpAnimation ->
            binding.allView.startAnimation(hyperspaceJumpAnimation)
        }

        // Every key event goes to handleConfirmKey until onStart swaps in handleBackKey.
        dialog?.setOnKeyListener { dialogInterface, keyCode, event -> handleConfirmKey(dialogInterface, keyCode, event) }
        
        // 检查是否需要显示引导
        if (!GuidePrefs.isTodoListOver) {
            // Posted so the guide runs after the list has laid out its rows; before layout
            // childCount is still 0 and no guide would be shown.
            binding.taskList.post {
                showGuidanceOnFirstItem()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Replaces the listener set in onViewCreated. Back is always consumed, so when
        // isDismissOnBackEnabled is false the back key does nothing at all.
        dialog?.setOnKeyListener { dialogInterface, keyCode, event -> handleBackKey(dialogInterface, keyCode, event) }
    }

    private fun handleBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Keys other than back return false and are left to the dialog's default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isDismissOnBackEnabled) {
                dismissAllowingStateLoss()
            }
            true
        } else false
    }

    /**
     * Ignores keyCode and the event action, so any key, on both its down and up events, clicks
     * close and starts the exit animation.
     */
    private fun handleConfirmKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        binding.close.performClick()
        return true
    }

    private fun showGuidanceOnFirstItem() {
        // With no rows on screen, as in an empty quadrant, the guide is skipped and the guide
        // preference is left as it was.
        if (binding.taskList.childCount > 0) {
            val firstItemView = binding.taskList.getChildAt(0)
            firstItemView?.also {
                binding.taskList.scrollToPosition(0)
                AddTodoGuide.show(this@TaskListDetailDialog, binding, it)
            }
        }
    }

    /**
     * index is the adapter position from TaskListAdapter. The detail screen opens first and the
     * dialog is then dismissed; with no context, only the dismiss happens.
     */
    private fun editPlan(index: Int) {
        val todo = quadrantDialogAdapter.tasks[index]
        context?.also {
            DetailNavigator.open(it, todo)
        }
        dismissAllowingStateLoss()
    }

    /**
     * Expects finished to be set already. Times are in seconds: 1_700_000_000_123 ms is stored as
     * 1_700_000_000. Unchecking resets timeFinish to 0.
     */
    private fun checkStatus(todo: TodoBean) {
        launch {
            todo.apply {
                timeFinish = if (finished) (System.currentTimeMillis() / 1000) else 0
                timeUpdate = (System.currentTimeMillis() / 1000)
            }

            withContext(Dispatchers.IO) {
                TodolistDatabase.updateTodoBean(todo)
            }

            ListenerHub.notifyUpdate()
        }
    }

    /**
     * dismiss waits for onAnimationEnd, so the exit animation plays in full before the dialog goes
     * away.
     */
    private fun dismissWithAnimation(it: View) {
        AnimationUtils.loadAnimation(context, R.anim.tasklist_dialog_out).also { hyperspaceJumpAnimation ->
            binding.allView.startAnimation(hyperspaceJumpAnimation)

            hyperspaceJumpAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationRepeat(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    dismiss()
                }
            })
        }
    }

    /**
     * 更新空视图
     */
    private fun updateEmptyView() {
        if (quadrantDialogAdapter.tasks.size == 0) {
            binding.notView.visibility = View.VISIBLE
        } else {
            binding.notView.visibility = View.GONE
        }
    }
    /**
     * The SwipeRecyclerView gets long-press dragging plus a right-hand swipe delete menu.
     */
    private fun rvItemEdit() {
        binding.taskList.setLongPressDragEnabled(true)

        binding.taskList.setOnItemMenuClickListener { menuBridge , adapterPosition ->
            onSwipeMenuItemClick(menuBridge!!, adapterPosition)
        }
        binding.taskList.setSwipeMenuCreator(swipeMenuCreator)

        binding.taskList.setOnItemMoveListener(object : OnItemMoveListener {
            override fun onItemDismiss(viewHolder: RecyclerView.ViewHolder?) {}

            override fun onItemMove(srcHolder: RecyclerView.ViewHolder?, targetHolder: RecyclerView.ViewHolder?): Boolean {
                // Both positions are read from the holders before anything moves.
                val fromPosition = srcHolder!!.adapterPosition
                val toPosition = targetHolder!!.adapterPosition
                // Swaps sort values before swapping rows: moving row 2 (sort 5) onto row 1 (sort
                // 7) gives the dragged task sort 7 and the other 5, so after the list swap the
                // sort values still fall in row order.
                quadrantDialogAdapter.tasks[fromPosition].apply {
                    val tempSort = sort
                    sort = quadrantDialogAdapter.tasks[toPosition].sort
                    quadrantDialogAdapter.tasks[toPosition].sort = tempSort
                }
                Collections.swap(quadrantDialogAdapter.tasks, toPosition, fromPosition)
                quadrantDialogAdapter.notifyItemMoved(toPosition, fromPosition)

                // Every task is re-stamped and saved, not only the two swapped ones, so each drag
                // step writes the whole list.
                launch {
                    quadrantDialogAdapter.tasks.forEach {
                        it.timeUpdate = (System.currentTimeMillis() / 1000)
                    }

                    withContext(Dispatchers.IO) {
                        TodolistDatabase.updateTodoBean(*quadrantDialogAdapter.tasks.toTypedArray())
                    }

                    ListenerHub.notifyUpdate()
                }

                // Returning true accepts the move.
                return true
            }
        })
    }

    /**
     * Adds one delete item to the right side of each row, red with white 16-size text, 100dp wide
     * and full row height; its clicks reach onSwipeMenuItemClick through the listener set in
     * rvItemEdit.
     */
    private val swipeMenuCreator = SwipeMenuCreator {
            leftMenu, rightMenu, viewType ->
        val deleteItem = SwipeMenuItem(context)
            .setBackgroundColor(Color.parseColor("#E2040B"))
            .setText("删除")
            .setTextColor(Color.WHITE)
            .setTextSize(16)
            .setWidth(100.dp)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        rightMenu.addMenuItem(deleteItem)
    }

    /**
     * pos is the adapter position of the swiped row. Every path deletes in the database first,
     * then notifies listeners, then removes that one row from tasks.
     */
    private fun onSwipeMenuItemClick(menuBridge: com.yanzhenjie.recyclerview.SwipeMenuBridge, pos: Int) {
        menuBridge.closeMenu()
        menuBridge.getDirection()
        menuBridge.getPosition()

        val todoBeanToDelete = quadrantDialogAdapter.tasks[pos]

        // A non-null pid marks an occurrence of a repeating plan, and pid is the id of its parent.
        if (todoBeanToDelete.pid != null) {
            RepeatChoiceDialog().apply {
                deleteMode = true
                onAllSelected = {
                    // 删除整个重复计划
                    Log.d("_TL_", "删除整个重复计划：$todoBeanToDelete")

                    launch {
                        // If the parent can no longer be found, the coroutine returns and neither
                        // the database nor the list changes.
                        val repeat = withContext(Dispatchers.IO) {
                            TodolistDatabase.getTodoById(todoBeanToDelete.pid!!)
                        } ?: return@launch

                        // 包含自身id
                        val listIdAllAffected = arrayListOf<String>()
                        // Collects the parent's id together with those of all its children.
                        listIdAllAffected.add(repeat.id)

                        withContext(Dispatchers.IO) {
                            val children = TodolistDatabase.getChildrenTodoBeansByParentId(repeat.id)
                            if (children != null) {
                                TodolistDatabase.deleteTodoBean(*children)
                                listIdAllAffected.addAll(children.map { it.id })
                            }
                            // The children are deleted first, then the parent.
                            TodolistDatabase.deleteTodoBean(repeat)
                        }

                        ListenerHub.notifyUpdate()

                        // Only the tapped row is removed from the adapter, even where other
                        // occurrences of the series are also gone, and the dialog is dismissed
                        // straight after.
                        quadrantDialogAdapter.tasks.removeAt(pos)
                        quadrantDialogAdapter.notifyDataSetChanged()
                        // 更新空视图
                        updateEmptyView()

                        // Qualified so that it dismisses this task list and not the apply
                        // receiver.
                        this@TaskListDetailDialog.dismissAllowingStateLoss()
                    }

                }
                onSingleSelected = select@{
                    // 分段删除重复计划
                    Log.d("_TL_", "分段删除重复计划：$todoBeanToDelete")

                    launch {
                        val repeat = withContext(Dispatchers.IO) {
                            TodolistDatabase.getTodoById(todoBeanToDelete.pid!!)
                        } ?: return@launch

                        // Cuts the series off at this occurrence: if it begins at 400, the
                        // parent's end becomes 400, and the children from the range that starts at
                        // 400 and runs to Long.MAX_VALUE are deleted. Earlier occurrences are
                        // kept.
                        repeat.end = todoBeanToDelete.begin
                        withContext(Dispatchers.IO) {
                            TodolistDatabase.updateTodoBean(repeat)

                            val listAffectedIncludes = TodolistDatabase.getTodoBeansByPidInDateRange(repeat.id, todoBeanToDelete.begin, Long.MAX_VALUE)
                            if (listAffectedIncludes != null) {
                                TodolistDatabase.deleteTodoBean(*listAffectedIncludes)
                            }
                        }

                        ListenerHub.notifyUpdate()

                        quadrantDialogAdapter.tasks.removeAt(pos)
                        quadrantDialogAdapter.notifyDataSetChanged()
                        // 更新空视图
                        updateEmptyView()
                        
                        this@TaskListDetailDialog.dismissAllowingStateLoss()
                    }
                }
            }.show(parentFragmentManager, null)

        } else {
            // 非重复计划删除
            Log.d("_TL_", "删除非重复计划：$todoBeanToDelete")

            // The deletion runs in ConfirmDialog's onCancel callback. Unlike the repeat branches,
            // this dialog stays open afterward with the row removed.
            ConfirmDialog().apply {
                onCancel = {
                    launch {
                        withContext(Dispatchers.IO) {
                            TodolistDatabase.deleteTodoBean(todoBeanToDelete)
                        }
                        ListenerHub.notifyUpdate()

                        quadrantDialogAdapter.tasks.removeAt(pos)
                        quadrantDialogAdapter.notifyDataSetChanged()
                        // 更新空视图
                        updateEmptyView()
                    }
                }
            }.show(parentFragmentManager, null)
        }


    }

}
