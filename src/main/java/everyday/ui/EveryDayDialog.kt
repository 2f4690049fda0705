package everyday.ui

import app.data.Analytics
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TodoNetHelper
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import todo.plan.tomatotime.activity.widget.rxbus.EverydayEvent
import todo.plan.tomatotime.activity.widget.rxbus.RxBus
import todo.plan.tomatotime.database.TodolistDatabase
import ui.binding.EveryDayDialogBinding
import todo.plan.tomatotime.network.TodolistNetwork
import todo.plan.tomatotime.network.entities.responses.Task
import todo.plan.tomatotime.network.entities.responses.UserInfo

class EveryDayDialog : BaseBindingDialog<EveryDayDialogBinding>(EveryDayDialogBinding::inflate, false, R.style.Dialog2) {
    var subtitle: String? = null
    /**
     * Items handed to the adapter in onViewCreated, so they must be set before the view is
     * created.
     */
    var taskItems: List<Task.Item>? = null
    var hostContext: Context? = null
    var container: FrameLayout? = null
    /**
     * Passed to the adapter as its position when the view is created.
     */
    var limit: Int? = null
    /**
     * Starts at 0 and stays 0 when the adapter is first built, unless the caller set it; the
     * coroutine overwrites it with today's database count.
     */
    var finishedCount = 0
    var addedCount = 0
    var userInfo:UserInfo? = null

    /**
     * Created in onViewCreated before subscribing, because onSubscribe dereferences it with !!.
     */
    private var disposable: CompositeDisposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackEvent("todo_task_show")

        disposable = CompositeDisposable()
        // Closes the dialog when an "everyday_dismiss" event is posted on the bus.
        RxBus.getInstance().toObservable(EverydayEvent::class.java)
                .subscribe(object : Observer<EverydayEvent> {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onNext(e: EverydayEvent) {
                        if (e.msg == "everyday_dismiss") {
                            dismiss()
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable!!.add(d)
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })


        // The body suspends on the IO network call before it touches the adapter, so the adapter
        // installed further down is already in place when the cast runs.
        GlobalScope.launch(Dispatchers.Main) {
            val useInfo = withContext(Dispatchers.IO){
                TodolistNetwork.getUserInfo()
            }
            val result = useInfo?.data
            val score = result?.score
            binding.balance.text = "余额：" + score
            // A null count from the database becomes 0.
            addedCount = withContext(Dispatchers.IO) { TodolistDatabase.getAddTodoCountToday() } ?: 0
            finishedCount = withContext(Dispatchers.IO) { TodolistDatabase.getFinishedTodoCountToday() } ?: 0
            (binding.recyclerView.adapter as EverydayAdapter).apply { planProgress = addedCount; finishProgress = finishedCount; notifyDataSetChanged() }
        }

        val dialogBinding = binding
        dialogBinding.closeButton.setOnClickListener {
            SoundEffectPlayer.playCancelKey()
            dismiss()
        }
        val adapter = object : EverydayAdapter() {
            override fun onEventAction(mTyep: String, item: Task.Item) {
                Analytics.trackEvent("todo_task_finish", item.rewardTypeName)
                // Finds the cached task whose items contain this item; first throws if no cached
                // task holds it.
                val task = TodoNetHelper.taskCache.values.first { item in it.items }
                GlobalScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) { TodoNetHelper.getReward(requireActivity(), task.id, item.id) }
                    // Redraws only after the reward call has returned, so rows reflect the new
                    // state.
                    notifyDataSetChanged()
                    // Refreshes the balance, which the reward may have changed.
                    loadUserInfo()
                }
            }
        }
        adapter.context = requireActivity()
        adapter.finishProgress = finishedCount
        adapter.planProgress = addedCount
        adapter.position = limit
        dialogBinding.recyclerView.adapter = adapter
        // A grid of one column, so items stack as a single vertical list.
        dialogBinding.recyclerView.layoutManager = GridLayoutManager(context, 1)
        adapter.setData(taskItems)
    }


    @SuppressLint("SetTextI18n")
    fun loadUserInfo() {
        GlobalScope.launch(Dispatchers.Main) {
            val useInfo = withContext(Dispatchers.IO){
                TodolistNetwork.getUserInfo()
            }
            val result = useInfo?.data
            val score = result?.score
            binding.balance.text = "余额：" + score
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the bus subscription so a later dismiss event cannot reach this destroyed view.
        disposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }
}
