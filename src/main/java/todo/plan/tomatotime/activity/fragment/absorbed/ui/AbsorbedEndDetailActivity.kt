/*
 * Shows the details of one finished focus record, taken from Intent extras. From here the user can
 * go back, open the record list, continue, or open the editor with the values currently shown.
 * onCreate creates the CompositeDisposable before subscribing to RxBus delete events, because the
 * subscription adds itself to it. When a matching event arrives, the record is reloaded on the IO
 * dispatcher. The views and the activity's own Intent extras are then rewritten on Main, so a
 * later edit tap passes the refreshed values. onDestroy disposes the subscription.
 */
package todo.plan.tomatotime.activity.fragment.absorbed.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.BaseActivity
import todo.plan.tomatotime.activity.widget.rxbus.AbsorbedRecordDeleteEvent
import todo.plan.tomatotime.activity.widget.rxbus.RxBus
import todo.plan.tomatotime.database.TodolistDatabase
import ui.binding.ActivityAbsorbedEndDetailBinding
import app.ui.view.isNotNull

/**
 * 专注记录-》编辑-》删除  等操作的详情
 */
class AbsorbedEndDetailActivity :
    BaseActivity<ActivityAbsorbedEndDetailBinding>(ActivityAbsorbedEndDetailBinding::inflate) {
    /**
     * Holds the RxBus subscription. It is null until onCreate assigns it and is disposed in
     * onDestroy.
     */
    private var disposables: CompositeDisposable? = null

    companion object {
        const val EXTRA_DATE: String = "absorbed_end_detail_date"
        const val EXTRA_SECONDS: String = "absorbed_end_detail_seconds"
        const val EXTRA_TASK: String = "absorbed_end_detail_task"

        private const val EXTRA_START_TIME: String = "absorbed_end_detail_start_time"
        private const val EXTRA_END_TIME: String = "absorbed_end_detail_end_time"
        private const val EXTRA_PAUSE_TIME: String = "absorbed_end_detail_pause_time"
        private const val EXTRA_ABSORBED_ID: String = "absorbed_absorbed_id"
        private const val EXTRA_CREATE_TIME: String = "absorbed_create_time"
        private const val EXTRA_TITLE_TYPE: String = "absorbed_title_type"

        /**
         * Packs each argument into its extra and opens the screen. EXTRA_DATE is not written here,
         * so the date view is filled from startTime instead.
         */
        fun start(
            context: Context, absorbedTime: String, task: String,
            startTime: String?,
            endTime: String?,
            pauseTime: String?,
            editId: String,
            createTime: Long,
            titleType: String? = "正计时",
        ) {
            val intent = Intent(context, AbsorbedEndDetailActivity::class.java)
            intent.putExtra(EXTRA_TITLE_TYPE, titleType)
            intent.putExtra(EXTRA_SECONDS, absorbedTime)
            intent.putExtra(EXTRA_TASK, task)
            intent.putExtra(EXTRA_START_TIME, startTime)
            intent.putExtra(EXTRA_END_TIME, endTime)
            intent.putExtra(EXTRA_PAUSE_TIME, pauseTime)
            intent.putExtra(EXTRA_ABSORBED_ID, editId)
            // Written as a Long. When it is read back, a missing value falls back to the current
            // time in milliseconds.
            intent.putExtra(EXTRA_CREATE_TIME, createTime)
            context.startActivity(intent)
        }
    }

    /**
     * Listens for record-change events, so the shown record can be reloaded after it is edited
     * elsewhere.
     */
    private fun subscribeDeleteEvent() {
        RxBus.getInstance().toObservable(
            AbsorbedRecordDeleteEvent::class.java
        ).subscribe(object : Observer<AbsorbedRecordDeleteEvent> {
            override fun onSubscribe(d: Disposable) {
                // Needs disposables to be assigned already, otherwise the !! throws; onCreate sets
                // it just before subscribing.
                disposables!!.add(d)
            }

            @RequiresApi(Build.VERSION_CODES.N)
            @SuppressLint("NotifyDataSetChanged")
            override fun onNext(deleteEvent: AbsorbedRecordDeleteEvent) {
                // Only events whose msg equals this exact text cause a reload; any other event is
                // ignored.
                if (deleteEvent.isNotNull() && deleteEvent.msg == "刷新专注记录") {
                    // Reload the record off the main thread, then refresh the views
                    this@AbsorbedEndDetailActivity.launch(Dispatchers.IO) {
                        val updateId = deleteEvent.updateId
                        val result =
                            TodolistDatabase.getByIdAbsorbedRecord(updateId!!)

                        withContext(Dispatchers.Main) {
                            // If no record exists for the id, the views keep their previous
                            // values.
                            if (result != null) {
                                binding.tvDate.text = result.startTime
                                binding.tvTime.text = result.absorbedTime
                                binding.tvTask.text = result.taskName
                                binding.tvStartTime.text = "开始时间：${result.startTime}"
                                binding.tvEndTime.text = "结束时间：${result.endTime}"
                                // Rewriting the activity's own extras matters because the edit
                                // button reads the task, start and end times from the intent
                                // again. For example, after a reload with a new taskName, the
                                // editor receives that new name.
                                intent.putExtra(EXTRA_TASK, result.taskName)
                                intent.putExtra(EXTRA_START_TIME, result.startTime)
                                intent.putExtra(EXTRA_END_TIME, result.endTime)
                            }
                        }
                    }
                }
            }

            // Errors and completion are ignored.
            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before subscribeDeleteEvent, since onSubscribe adds the subscription to this
        // container.
        disposables = CompositeDisposable()
        subscribeDeleteEvent()

        binding.back.setOnClickListener {
            SoundEffectPlayer.playClick()
            this.finish()
        }

        val seconds = intent.getStringExtra(EXTRA_SECONDS)
        val task = intent.getStringExtra(EXTRA_TASK)
        val startTime = intent.getStringExtra(EXTRA_START_TIME)
        val endTime = intent.getStringExtra(EXTRA_END_TIME)
        val pauseTime = intent.getStringExtra(EXTRA_PAUSE_TIME)
        val absorbedId = intent.getStringExtra(EXTRA_ABSORBED_ID)
        val createTime = intent.getLongExtra(EXTRA_CREATE_TIME, System.currentTimeMillis())
        val titleType = intent.getStringExtra(EXTRA_TITLE_TYPE)

        // Null only if the caller passed null explicitly, because start writes "正计时" by default.
        binding.tvTitleType.text = titleType

        binding.tvDate.text = startTime
        binding.tvTime.text = seconds
        binding.tvTask.text = task
        binding.tvStartTime.text = "开始时间：${startTime}"
        binding.tvEndTime.text = "结束时间：${endTime}"

        binding.tvAbsorbedRecord.setOnClickListener {
            SoundEffectPlayer.playClick()
            startActivity(Intent(this, AbsorbedRecordingActivity::class.java))
        }
        binding.tvContinueAbsorbed.setOnClickListener {
            SoundEffectPlayer.playClick()
            finish()
        }
        binding.tvEditAbsorbed.setOnClickListener {
            SoundEffectPlayer.playClick()
            // The duration is read from the view rather than the extra, so it reflects any reload
            // done by the delete event.
            val absorbedTime: String = binding.tvTime.text.toString()
            // The task and the start and end times are read from the intent rather than the locals
            // above, because onNext may have replaced them. The task and the title type must be
            // non-null here, otherwise the !! throws.
            AbsorbedAddEditRecordActivity.start(
                this, absorbedTime, intent.getStringExtra(EXTRA_TASK)!!,
                intent.getStringExtra(EXTRA_START_TIME), intent.getStringExtra(EXTRA_END_TIME),
                pauseTime, absorbedId, createTime,
                titleType!!
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops further delete events from reaching this destroyed screen's bindings.
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}
