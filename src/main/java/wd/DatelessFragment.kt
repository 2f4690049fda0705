package wd

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import app.data.Analytics
import detail.DetailNavigator
import app.ui.view.dp
import app.helper.ValueCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.observable.TextListener
import ui.binding.FragmentFourDatelessBinding
import ui.dialog.ChooseMorePopup
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.ViewFeedback
import todo.plan.tomatotime.activity.dialog.TaskListDetailDialog
import todo.plan.tomatotime.activity.fragment.BindingFragment
import todo.plan.tomatotime.activity.fragment.StatusToggle
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import todo.adapter.QuadrantUiEntity
import todo.adapter.TypeQuadrantView
import app.status.StatusListener

class DatelessFragment : BindingFragment<FragmentFourDatelessBinding>(FragmentFourDatelessBinding::inflate),
    ListenerHub.UpdateListener, TextListener, StatusListener {

    /**
     * Set only when the host is MainActivity; otherwise it stays null and the placeholder and
     * header callbacks that go through it do nothing.
     */
    private var activityListener: ValueCallback? = null

    /**
     * Assigned in onViewCreated, so calling getAnchorRect or onDestroyView before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var quadrants: Array<TypeQuadrantView>

    // 创建四个象限，每次创建视图时执行
    private fun createQuadrants(): Array<TypeQuadrantView> {
        // Array position must match the quadrant index, because loadTodoBeansAndSetup passes each
        // array index as the database query argument and writes the result back to the same
        // position.
        val factory = QuadrantUiEntity.factory
        return arrayOf(
            TypeQuadrantView(
                binding.datelessUrgentNotImportant.root,
                requireContext(),
                this,
                factory.typeZero,
                ::onTitleBarClicked,
                ::onIncludeViewClicked,
                ::onItemClicked
            ),
            TypeQuadrantView(
                binding.datelessUrgentImportant.root,
                requireContext(),
                this,
                factory.typeOne,
                ::onTitleBarClicked,
                ::onIncludeViewClicked,
                ::onItemClicked
            ),
            TypeQuadrantView(
                binding.datelessNotUrgentNotImportant.root,
                requireContext(),
                this,
                factory.typeTwo,
                ::onTitleBarClicked,
                ::onIncludeViewClicked,
                ::onItemClicked
            ),
            TypeQuadrantView(
                binding.datelessNotUrgentImportant.root,
                requireContext(),
                this,
                factory.typeThree,
                ::onTitleBarClicked,
                ::onIncludeViewClicked,
                ::onItemClicked
            )
        )
    }

    /**
     * 初始化各象限的待办数据，协程在IO线程读取数据库后更新UI，
     * 并处理隐藏已完成项、分类过滤和排序逻辑。
     */
    private fun loadTodoBeansAndSetup() {
        // The quadrants are queried one after another on the IO dispatcher, and the views are
        // touched only after all four reads finish.
        launch {
            val finishedComparator = Comparator<TodoBean> { o1, o2 ->
                compareValues(o1.finished, o2.finished)
            }

            // Keyed by quadrant index; a null value marks a quadrant with nothing to show.
            val todoMap = mutableMapOf<Int, Array<TodoBean>?>()

            // 标记是否有象限存在待办
            var hasUnfinishedTodos = false

            // 依次遍历四个象限，分别查询数据
            quadrants.indices.forEach { quadrantIndex ->
                val todos = withContext(Dispatchers.IO) {
                    // A null result skips all filtering and sorting and leaves the quadrant empty.
                    TodolistDatabase.getDatelessFourTodos(quadrantIndex)
                }

                val filteredTodos = todos?.let {
                    var filtered: Array<TodoBean>? = it

                    // 根据用户配置过滤已完成项
                    if (TomatoPreferences.isHideFinishedDate) {
                        filtered = filtered?.filterNot { todo -> todo.finished }?.toTypedArray()
                    }

                    // 根据分类ID过滤
                    val categoryId = TomatoPreferences.categoryIdDate
                    filtered = when (categoryId) {
                        "" -> filtered?.filter { todo -> todo.cid == null }?.toTypedArray()
                        null -> filtered
                        else -> filtered?.filter { todo -> todo.cid == categoryId }?.toTypedArray()
                    }

                    // 先按完成状态排序，再按sort降序排序
                    filtered?.sortWith { o1, o2 ->
                        val comparison = finishedComparator.compare(o1, o2)
                        if (comparison == 0) {
                            compareValues(o2.sort, o1.sort)
                        } else {
                            comparison
                        }
                    }

                    filtered
                }

                // Becomes true when any quadrant keeps at least one item after filtering, finished
                // or not.
                if (!filteredTodos.isNullOrEmpty()) {
                    hasUnfinishedTodos = true
                }

                // 空象限记为null
                todoMap[quadrantIndex] = if (filteredTodos.isNullOrEmpty()) null else filteredTodos
            }

            // 统一更新所有象限UI
            quadrants.forEachIndexed { index, quadrant ->
                val items = todoMap[index]
                // A quadrant with items is drawn at full opacity.
                if (items != null) {
                    // 有数据时正常展示
                    quadrant.showItems(items.toList(), 1f)
                } else {
                    // 无数据时，如果有其他象限存在数据则半透明展示空象限
                    val emptyAlpha = if (hasUnfinishedTodos) 0.5f else 1f
                    // Example: if only quadrant 2 has items, quadrants 0, 1 and 3 get 0.5; if none
                    // has items, all four stay at 1.
                    quadrant.showItems(null, emptyAlpha)
                }
            }
        }
    }

    // 象限标题点击回调，显示象限弹窗
    private fun onTitleBarClicked(quadrant: QuadrantUiEntity) {
        // Types 0 to 3 are reported as "1" to "4".
        Analytics.trackEvent("todo_title_touch", (quadrant.type + 1).toString())
        val dialog = TaskListDetailDialog(quadrant.type)
        dialog.show(parentFragmentManager, null)
    }

    // 象限头部点击回调，上报点击事件并通知页面
    private fun onIncludeViewClicked(quadrant: QuadrantUiEntity) {
        Analytics.trackEvent("todo_title_touch", (quadrant.type + 1).toString())
        // Same event as the title bar, but the activity callback receives the type instead of a
        // dialog opening.
        activityListener?.onValue(1, 0L, quadrant.type)
    }

    // 象限条目点击回调，打开待办项详情页面，使用共享元素动画过渡
    private fun onItemClicked(view: View, todo: TodoBean) {
        SoundEffectPlayer.playClick()
        // The transition name must be set before the options are built, since the shared element
        // pair reads it.
        view.transitionName = todo.id
        // If detached, the click sound still plays but nothing opens.
        val context = context ?: return
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            Pair(view, view.transitionName)
        ).toBundle()
        DetailNavigator.open(context, todo, options)
    }

    // 展示更多菜单弹窗
    private fun showPopupMenu(view: View) {
        val activity = requireActivity()
        // Its click handlers read the current preference and write its opposite, then dismiss the
        // popup.
        val popup = ChooseMorePopup(activity, "无日期")

        // 设置已完成任务显示/隐藏按钮行为
        popup.completedAction = {
            val showFinished = TomatoPreferences.isHideFinishedDate
            if (showFinished) {
                // Hiding was on, so it is turned off and the label now offers hiding again.
                popup.completedText = "隐藏已打卡"
                TomatoPreferences.isHideFinishedDate = false
                popup.dismiss()
            } else {
                popup.completedText = "显示已打卡"
                TomatoPreferences.isHideFinishedDate = true
                popup.dismiss()
            }
            ListenerHub.notifyUpdate()
        }

        // 设置切换象限/清单视图按钮行为
        popup.quadrantAction = {
            val style = TomatoPreferences.datelessStyle
            if (style == 1) {
                // Style alternates between 1 and 4; any value other than 1 switches to 1.
                TomatoPreferences.datelessStyle = 4
                popup.quadrantView.text = "切换四象限"
                // Clicks the activity's root_date view so the host reacts to the new style.
                requireActivity().findViewById<LinearLayout>(R.id.root_date).callOnClick()
                popup.dismiss()
            } else {
                TomatoPreferences.datelessStyle = 1
                popup.quadrantView.text = "切换成清单"
                requireActivity().findViewById<LinearLayout>(R.id.root_date).callOnClick()
                popup.dismiss()
            }
            ListenerHub.notifyUpdate()
        }

        // Size and offset are in dp converted to pixels.
        popup.popupWidth = 90.dp
        popup.popupHeight = 170.dp
        popup.showAsDropDown(binding.moreIcon, 0, -6.dp)
    }

    // 占位按钮点击事件处理
    private fun onAddButtonClicked(view: View) {
        ViewFeedback.perform(view)
        // Unlike the header click, this always passes 2 as the third value.
        activityListener?.onValue(1, 0L, 2)
    }

    // 根据用户配置设置完成任务显示状态及切换监听
    private fun applyHideStatus() {
        // The toggle is synced from the preference before its listener is replaced, so the initial
        // state does not go through the listener.
        binding.toggle.setHidden(TomatoPreferences.isHideFinishedDate)
        // Each call installs a new listener; a change writes the preference, notifies the hub and
        // tracks the touch.
        binding.toggle.mHideStatusChangeListener = object : StatusToggle.HideStatusChangeListener {
            override fun onHideStatusChanged(hide: Boolean) {
                TomatoPreferences.isHideFinishedDate = hide
                ListenerHub.notifyUpdate()
                Analytics.trackEvent("board_visual_touch")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.trackEvent("board_show")

        // Rebuilt on every view creation so the quadrants hold the current binding's views.
        quadrants = createQuadrants()
        // 注册四个象限监听
        quadrants.forEach { it.registerObserver() }
        // 设置分类标签显示位置
        binding.category.mLocation = 1
        // Must run after the quadrants exist only for the toggle; data loading follows.
        applyHideStatus()
        // 初始化数据与界面
        loadTodoBeansAndSetup()
        // 注册更新监听
        ListenerHub.addUpdateListener(this)

        // 设置更多菜单按钮点击事件
        binding.moreIcon.setOnClickListener { showPopupMenu(it) }
        // 占位按钮点击事件
        binding.placeholder.setOnClickListener { onAddButtonClicked(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Other hosts leave activityListener null.
        if (context is MainActivity) {
            activityListener = context
        }
    }

    override fun onDestroyView() {
        // This must stay paired with the registration in onViewCreated. The quadrants are rebuilt
        // with the new view's roots each time the view is created.
        quadrants.forEach { it.unregisterObserver() }
        // Without this, the hub keeps a reference to this fragment after its view is gone.
        ListenerHub.removeUpdateListener(this)
        super.onDestroyView()
    }

    // 获取指定象限锚点视图的全局可见区域
    fun getAnchorRect(type: Int): Rect {
        // type indexes the quadrants array directly, so it must be 0 to 3 or an
        // ArrayIndexOutOfBoundsException follows.
        val anchor = quadrants[type].include.findViewById<View>(R.id.anchor)
        val rect = Rect()
        // The visibility result is ignored; the rect is returned even when the anchor is fully
        // clipped.
        anchor.getGlobalVisibleRect(rect)
        return rect
    }

    /**
     * Only calls super; no extra cleanup happens here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // The toggle state and listener are applied again when the fragment becomes visible, as
        // another screen may have changed them.
        if (!hidden) applyHideStatus()
    }

    /**
     * Reloads all four quadrants.
     */
    override fun onUpdate() {
        loadTodoBeansAndSetup()
    }

    override fun onStatusChanged(backgroundColor: String?) {
        // Null or blank falls back to the white window background drawable.
        if (backgroundColor.isNullOrBlank()) {
            binding.root.setBackgroundResource(R.drawable.window_background_white)
        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            binding.root.background = ColorDrawable(Color.parseColor(backgroundColor))
        }
    }

    /**
     * Text changes are received but ignored.
     */
    override fun onTextChanged(s: String?) {
    }

}
