package todo.plan.tomatotime.activity.fragment.absorbed.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import app.ui.view.isNotNull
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
import ui.binding.ActivityAbsorbedModifyRecordBinding

class AbsorbedModifyRecordActivity :
    BaseActivity<ActivityAbsorbedModifyRecordBinding>(ActivityAbsorbedModifyRecordBinding::inflate) {
    /**
     * Holds the bus subscription. It is created in onCreate before subscribing, because
     * onSubscribe adds to it through !!, and it is disposed in onDestroy.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Only events whose msg equals the refresh text are acted on. Any other message, such as the
     * delete message this screen posts, passes through onNext with no effect.
     */
    private fun subscribeDeleteEvents() {
        val observer: Observer<AbsorbedRecordDeleteEvent> =
            object : Observer<AbsorbedRecordDeleteEvent> {
                override fun onSubscribe(d: Disposable) {
                    disposables!!.add(d)
                }

                @SuppressLint("NotifyDataSetChanged")
                @RequiresApi(Build.VERSION_CODES.N)
                override fun onNext(event: AbsorbedRecordDeleteEvent) {
                    if (event.isNotNull()) {
                        if (event.msg == "刷新专注记录") {
                            // The lookup runs on the IO dispatcher, and the view writes wait for
                            // the switch back to Main. updateId is asserted non-null, so a refresh
                            // event without an id throws inside this coroutine.
                            launch(Dispatchers.IO) {
                                val absorbedRecord =
                                    TodolistDatabase.getByIdAbsorbedRecord(event.updateId!!)
                                withContext(Dispatchers.Main) {
                                    // If no record is found, the current views and extras stay as
                                    // they were.
                                    if (absorbedRecord != null) {
                                        binding.date.text = absorbedRecord.startTime
                                        binding.time.text =
                                            absorbedRecord.absorbedTime
                                        binding.task.text =
                                            absorbedRecord.taskName
                                        binding.startTime.text = "开始时间：" +
                                                absorbedRecord.startTime
                                        binding.endTime.text = "结束时间：" +
                                                absorbedRecord.endTime
                                        // Rewriting these extras matters because the edit listener
                                        // reads task, start and end from intent at click time, not
                                        // from the values captured in onCreate.
                                        intent.putExtra(EXTRA_END_DETAIL_TASK, absorbedRecord.taskName)
                                        intent.putExtra(EXTRA_END_DETAIL_START_TIME, absorbedRecord.startTime)
                                        intent.putExtra(EXTRA_END_DETAIL_END_TIME, absorbedRecord.endTime)
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            }

        val observable = RxBus.getInstance().toObservable(
            AbsorbedRecordDeleteEvent::class.java
        )
        // During subscribe, onSubscribe receives the Disposable and adds it to disposables.
        observable.subscribe(observer)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before subscribeDeleteEvents, because onSubscribe is called during
        // subscribe and dereferences disposables with !!.
        disposables = CompositeDisposable()
        subscribeDeleteEvents()
        binding.back.setOnClickListener { onBackClick(it) }

        val beanId = intent.getStringExtra(EXTRA_BEAN_ID)
        val absorbedTitleType =
            intent.getStringExtra(EXTRA_TITLE_TYPE)
        val absorbedTime =
            intent.getStringExtra(EXTRA_END_DETAIL_SECONDS)
        val absorbedTask =
            intent.getStringExtra(EXTRA_END_DETAIL_TASK)
        val absorbedStartTime =
            intent.getStringExtra(EXTRA_END_DETAIL_START_TIME)
        val absorbedEndTime =
            intent.getStringExtra(EXTRA_END_DETAIL_END_TIME)
        val absorbedPauseTime =
            intent.getStringExtra(EXTRA_END_DETAIL_PAUSE_TIME)
        // When the extra is absent, the current clock time in milliseconds is used instead.
        val createTimestamp = intent.getLongExtra(
            EXTRA_CREATE_TIME,
            System.currentTimeMillis()
        )

        // 根据bundle回传显示到ui中
        binding.typeTitle.text = absorbedTitleType
        // The date view shows the raw start-time string, with no formatting.
        binding.date.text = absorbedStartTime
        binding.time.text = absorbedTime
        binding.task.text = absorbedTask
        binding.startTime.text = "开始时间：$absorbedStartTime"
        binding.endTime.text = "结束时间：$absorbedEndTime"
        binding.deleteRecord.setOnClickListener { onDeleteClick(beanId, it) }
        // Task, start and end are re-read when the button is clicked, so values from a refresh
        // event reach the editor. Pause time, timestamp and title type are the values read in
        // onCreate.
        binding.editAbsorbed.setOnClickListener {
            onEditClick(
                intent.getStringExtra(EXTRA_END_DETAIL_TASK),
                intent.getStringExtra(EXTRA_END_DETAIL_START_TIME),
                intent.getStringExtra(EXTRA_END_DETAIL_END_TIME),
                absorbedPauseTime,
                createTimestamp,
                absorbedTitleType,
                it
            )
        }
    }

    private fun onBackClick(v: View?) {
        SoundEffectPlayer.playClick()
        finish()
    }

    /**
     * beanId must be non-null and the record must exist, otherwise a !! assertion throws inside
     * the coroutine. Deletion runs on IO, and the event is posted only after the withContext block
     * returns, so listeners see the row already removed.
     */
    private fun onDeleteClick(beanId: String?, v: View?) {
        SoundEffectPlayer.playClick()
        launch {
            withContext(Dispatchers.IO) {
                val bean =
                    TodolistDatabase.getByIdAbsorbedRecord(
                        beanId!!
                    )
                TodolistDatabase.deleteAbsorbedRecord(bean!!)
            }
            RxBus.getInstance().post(AbsorbedRecordDeleteEvent("删除专注记录"))
        }
        // finish is called at once and does not wait for the launched deletion.
        finish()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onEditClick(
        absorbedTask: String?, absorbedStartTime: String?,
        absorbedEndTime: String?, absorbedPauseTime: String?, createTimestamp: Long,
        absorbedTitleType: String?, v: View?
    ) {
        SoundEffectPlayer.playClick()
        // The duration is taken from the displayed text, which reflects the latest refresh rather
        // than the original extra.
        val absorbedTime =
            binding.time.text.toString()
        // absorbedTask and absorbedTitleType are asserted non-null here, and the bean id is read
        // again from intent.
        AbsorbedAddEditRecordActivity.start(
            this,
            absorbedTime,
            absorbedTask!!,
            absorbedStartTime,
            absorbedEndTime,
            absorbedPauseTime,
            intent.getStringExtra(EXTRA_BEAN_ID),
            createTimestamp,
            absorbedTitleType!!
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the bus subscription, so events posted after destruction no longer reach
        // onNext or the binding.
        if (disposables != null) {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }
    }

    /**
     * The keys shared by start and onCreate are defined here. A value must be written and read
     * under the same key, or it arrives as null, or as the clock default for the creation time.
     */
    companion object {
        /**
         * 传参标识符
         */
        const val EXTRA_END_DETAIL_SECONDS = "absorbed_end_detail_seconds"
        const val EXTRA_END_DETAIL_TASK = "absorbed_end_detail_task"
        const val EXTRA_END_DETAIL_DATE = "absorbed_end_detail_date"
        private const val EXTRA_END_DETAIL_START_TIME = "absorbed_end_detail_start_time"
        private const val EXTRA_END_DETAIL_END_TIME = "absorbed_end_detail_end_time"
        private const val EXTRA_END_DETAIL_PAUSE_TIME = "absorbed_end_detail_pause_time"
        private const val EXTRA_BEAN_ID = "absorbed_bean_id"
        private const val EXTRA_TITLE_TYPE = "absorbed_title_type"
        private const val EXTRA_CREATE_TIME = "absorbed_create_time"

        /**
         * absorbedTime, task and type are non-null. The nullable fields may be stored as null
         * extras and come back as null from getStringExtra. createTimestamp is stored as a Long to
         * match the getLongExtra read.
         */
        fun start(
            context: Context,
            absorbedTime: String,
            task: String,
            absorbedStartTime: String?,
            absorbedEndTime: String?,
            absorbedPauseTime: String?,
            beanId: String?,
            createTimestamp: Long,
            type: String
        ) {
            val intent = Intent(
                context,
                AbsorbedModifyRecordActivity::class.java
            )

            /**
             * 携带参数：专注时间、专注任务、专注标题
             */
            intent.putExtra(EXTRA_END_DETAIL_SECONDS, absorbedTime)
            intent.putExtra(EXTRA_END_DETAIL_TASK, task)
            intent.putExtra(EXTRA_END_DETAIL_START_TIME, absorbedStartTime)
            intent.putExtra(EXTRA_END_DETAIL_END_TIME, absorbedEndTime)
            intent.putExtra(EXTRA_END_DETAIL_PAUSE_TIME, absorbedPauseTime)
            intent.putExtra(EXTRA_BEAN_ID, beanId)
            intent.putExtra(EXTRA_CREATE_TIME, createTimestamp)
            intent.putExtra(EXTRA_TITLE_TYPE, type)
            context.startActivity(intent)
        }
    }
}
