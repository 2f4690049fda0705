package app.ui.dateless

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.Analytics
import app.status.StatusListener
import app.helper.ValueCallback
import detail.DetailNavigator
import kotlinx.coroutines.launch
import listener.HiddenChangeListener
import ui.dialog.ChooseMorePopup
import ui.CommonAdapterDataObserver
import todo.adapter.TodoBeanItem
import todo.adapter.TodoItemAdapter
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.ViewFeedback
import todo.plan.tomatotime.activity.fragment.BindingFragment
import todo.plan.tomatotime.activity.fragment.StatusToggle
import todo.plan.tomatotime.activity.fragment.todo.planed.CompactLinearLayoutManager
import todo.plan.tomatotime.activity.todolist.MainActivity
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import ui.binding.DatelessFragmentBinding
import app.ui.view.dp

class DatelessFragment :
    BindingFragment<DatelessFragmentBinding>(DatelessFragmentBinding::inflate),
    ListenerHub.UpdateListener, HiddenChangeListener, StatusListener {

    /**
     * Set in onAttach only when the host is a MainActivity; otherwise it stays null and both click
     * handlers only give view feedback.
     */
    private var callback: ValueCallback? = null
    /**
     * Created in onViewCreated and read again in onDestroyView, so teardown relies on
     * onViewCreated having run first.
     */
    private lateinit var mAdapter: TodoItemAdapter
    private lateinit var mAdapterDataObserver: CommonAdapterDataObserver

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.trackEvent("board_show")

        binding.solitary.layoutManager = CompactLinearLayoutManager(requireContext())
        mAdapter = TodoItemAdapter(requireContext(), this, ::onItemClicked)
        mAdapterDataObserver = CommonAdapterDataObserver(binding.solitary)
        binding.solitary.adapter = mAdapter
        // Paired with the unregister in onDestroyView; the observer holds binding.solitary and
        // must not outlive it.
        mAdapter.registerAdapterDataObserver(mAdapterDataObserver)
        binding.clickableView.setOnClickListener(::onPrimaryClick)
        binding.placeholderIcon.setOnClickListener(::onSecondaryClick)
        loadTodoBeansAndSetup()
        ListenerHub.addUpdateListener(this)
        binding.moreIcon.setOnClickListener(::showMoreMenu)
        // The category control filters by the dateless category, as in the four-quadrant style.
        binding.category.mLocation = 1
        // Pushes the saved hide-finished flag into the toggle and installs its change listener.
        syncHiddenState()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            callback = context
        }
    }

    /**
     * Any reported error only hides headIcon; the list stays as it is.
     */
    override fun onError(error: String?) {
        binding.headIcon.visibility = View.GONE
    }

    /**
     * Screen bounds of the first visible row, or null when none is visible, e.g. an empty list
     * where findFirstVisibleItemPosition gives -1 and findViewByPosition finds nothing. The cast
     * throws if the layout manager is not a LinearLayoutManager.
     */
    val firstItemRect: Rect?
        get() {
            val lm: LinearLayoutManager = binding.solitary.layoutManager as LinearLayoutManager
            val itemView: View = lm.findViewByPosition(lm.findFirstVisibleItemPosition()) ?: return null
            val rect: Rect = Rect()
            itemView.getGlobalVisibleRect(rect)
            return rect
        }

    override fun onDestroyView() {
        // Undoes both registrations from onViewCreated so the hub stops calling onUpdate once this
        // fragment's views are gone.
        mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver)
        ListenerHub.removeUpdateListener(this)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Runs only on becoming visible; the shared hide-finished flag can change while this
        // fragment is hidden, so the toggle is re-read.
        if (!hidden) {
            syncHiddenState()
        }
    }

    override fun onUpdate() {
        loadTodoBeansAndSetup()
    }

    override fun onStatusChanged(status: String?) {
        // Null or blank leaves the background alone; any other value must be a colour string
        // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
        if (!status.isNullOrBlank()) {
            binding.root.background = ColorDrawable(Color.parseColor(status))
        }
    }

    private fun loadTodoBeansAndSetup() {
        launch {
            val list = TodolistDatabase.getDatelessOneTodos()
            if (!list.isNullOrEmpty()) {
                binding.placeholderText.visibility = View.GONE
                binding.solitary.visibility = View.VISIBLE
                val data = ArrayList<TodoBeanItem>()

                // Both groups sort by lsort descending, e.g. lsort 3, 9, 5 becomes 9, 5, 3.
                val pendingList = list.filter { !it.finished }
                if (pendingList.isNotEmpty()) {
                    data.addAll(pendingList.sortedWith { a, b -> compareValues(b.lsort, a.lsort) }
                        .map { TodoBeanItem(0, it, it.cid?.let { cid -> TodolistDatabase.getCategoryById(cid)?.url }) })
                }

                val finishedList = list.filter { it.finished }
                if (finishedList.isNotEmpty()) {
                    // header row placed above the finished todos
                    data.add(TodoBeanItem(1, null, null))
                    data.addAll(finishedList.sortedWith { a, b -> compareValues(b.lsort, a.lsort) }
                        .map { TodoBeanItem(0, it, it.cid?.let { cid -> TodolistDatabase.getCategoryById(cid)?.url }) })
                }
                // On the empty path below submitList is never called, so the adapter keeps its
                // previous rows behind the hidden RecyclerView.
                mAdapter.submitList(data)
            } else {
                binding.placeholderText.visibility = View.VISIBLE
                binding.solitary.visibility = View.GONE
            }
        }
    }

    private fun onItemClicked(view: View, todo: TodoBean) {
        SoundEffectPlayer.playClick()
        view.transitionName = todo.id
        // Skips navigation when the fragment is detached, which also keeps requireActivity from
        // throwing.
        context?.let {
            DetailNavigator.open(it, todo,
                androidx.core.app.ActivityOptionsCompat
                    .makeSceneTransitionAnimation(requireActivity(), androidx.core.util.Pair(view, view.transitionName))
                    .toBundle()
            )
        }
    }

    private fun onPrimaryClick(view: View) {
        ViewFeedback.perform(view)
        // The values go unchanged to the host's onValue; onSecondaryClick sends the same three.
        callback?.onValue(1, 0L, 2)
    }

    private fun onSecondaryClick(view: View) {
        ViewFeedback.perform(view)
        callback?.onValue(1, 0L, 2)
    }

    private fun showMoreMenu(view: View) {
        // context!! throws if the fragment is detached when the more icon is tapped.
        val popup = ChooseMorePopup(context!!, "无日期")
        // Flips isHideFinishedDate, relabels the entry to the opposite action, then broadcasts so
        // every listener, this fragment included, reloads.
        popup.completedAction = {
            if (TomatoPreferences.isHideFinishedDate) {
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
        // Toggles datelessStyle between 1 and 4, where any value other than 1 becomes 1, then
        // triggers a click on the activity's root_date view, which must exist in its layout.
        popup.quadrantAction = {
            if (TomatoPreferences.datelessStyle == 1) {
                TomatoPreferences.datelessStyle = 4
                popup.quadrantView.text = "切换四象限"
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
        popup.popupWidth = 127.dp
        popup.popupHeight = 170.dp
        // The negative y offset lifts the popup 6.dp up over the anchor.
        popup.showAsDropDown(binding.moreIcon, 0, -6.dp)
    }

    private fun syncHiddenState() {
        binding.statusToggle.setHidden(TomatoPreferences.isHideFinishedDate)
        // Reassigned on every sync, so the toggle keeps a single handler; each user change saves
        // the flag, reloads through the hub and logs board_visual_touch.
        binding.statusToggle.mHideStatusChangeListener =
            object : StatusToggle.HideStatusChangeListener {
                override fun onHideStatusChanged(hideFinished: Boolean) {
                    TomatoPreferences.isHideFinishedDate = hideFinished
                    ListenerHub.notifyUpdate()
                    Analytics.trackEvent("board_visual_touch")
                }
            }
    }
}
