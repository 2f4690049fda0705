/*
 * Runs a focus screen with two timers: a count-up timer, and a tomato countdown with short and
 * long breaks between rounds. It keeps their state in TomatoPreferences so the timers survive the
 * view being rebuilt. onViewCreated wires the buttons and RxBus subscriptions and applies the
 * persisted mode. It then rebuilds one timer from the saved AbsorbedBean or TomatoBean, adding the
 * wall-clock time that passed since the save. Start, pause and end clicks hand the timing to
 * PositiveTimingHelper and TomatoClockHelper, and two main-thread handlers write a snapshot one
 * second after a start. When the countdown view reaches zero, onTimerFinished raises the completed
 * count and opens a break or a dialog; the break dialog later calls onRestFinished.
 */
package app.absorbed

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import androidx.annotation.RequiresApi
import app.absorbed.tomato.PositiveTimingHelper
import app.absorbed.tomato.TomatoClockHelper
import app.ui.view.isNotNull
import app.ui.view.isNotNullOrEmpty
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer.playClick
import todo.plan.tomatotime.SoundEffectPlayer.playFinish
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.TomatoPreferences.autoVibrate
import todo.plan.tomatotime.TomatoPreferences.isRestTomatoDialogRunning
import todo.plan.tomatotime.TomatoPreferences.tomatoAutoRest
import todo.plan.tomatotime.TomatoPreferences.isTomatoDialogRunning
import todo.plan.tomatotime.TomatoPreferences.isVoiceWhiteNoisePlay
import todo.plan.tomatotime.TomatoPreferences.absorbedBean as mAbsorbedBean
import todo.plan.tomatotime.TomatoPreferences.completeTomato as mCompleteTomato
import todo.plan.tomatotime.TomatoPreferences.promptSound as mIsPromptSound
import todo.plan.tomatotime.TomatoPreferences.isScreenAlwaysOn as mIsScreenAlwaysOn
import todo.plan.tomatotime.TomatoPreferences.longRestMinute as mLongRestMinute
import todo.plan.tomatotime.TomatoPreferences.multipleTomatoRestMinute as mMultipleTomatoRestMinute
import todo.plan.tomatotime.TomatoPreferences.positiveStartTime as mPositiveStartTime
import todo.plan.tomatotime.TomatoPreferences.restRestOutTiming as mRestRestOutTiming
import todo.plan.tomatotime.TomatoPreferences.restRunningTiming as mRestRunningTiming
import todo.plan.tomatotime.TomatoPreferences.selectedWhiteNoise as mSelectedWhiteNoise
import todo.plan.tomatotime.TomatoPreferences.shortRestMinute as mShortRestMinute
import todo.plan.tomatotime.TomatoPreferences.singleTomatoMinute as mSingleTomatoMinute
import todo.plan.tomatotime.TomatoPreferences.tomatoBean as mTomatoBean
import todo.plan.tomatotime.TomatoPreferences.tomatoOrPositive as mTomatoOrPositive
import todo.plan.tomatotime.TomatoPreferences.tomatoSeconds as mTomatoSeconds
import todo.plan.tomatotime.activity.fragment.BindingFragment
import todo.plan.tomatotime.activity.fragment.absorbed.SettingTomatoActivity
import todo.plan.tomatotime.activity.fragment.absorbed.colok.TomatoClockView
import todo.plan.tomatotime.activity.fragment.absorbed.ui.AbsorbedRecordingActivity
import todo.plan.tomatotime.activity.fragment.absorbed.whitenoise.WhiteNoiseActivity
import todo.plan.tomatotime.activity.widget.rxbus.MsgEvent
import todo.plan.tomatotime.activity.widget.rxbus.RxBus
import todo.plan.tomatotime.activity.widget.rxbus.RxBusConstant
import todo.plan.tomatotime.activity.widget.rxbus.TodoBusEvent
import todo.plan.tomatotime.activity.widget.statistics.extend.setGone
import todo.plan.tomatotime.activity.widget.statistics.extend.setInVisible
import todo.plan.tomatotime.activity.widget.statistics.extend.setVisible
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import dialog.EndRestTimingDialog
import dialog.TodoPickerDialog
import dialog.TomatoPromptDialog
import dialog.TomatoRestTimingDialog
import ui.binding.FragmentAbsorbedBinding
import tomato.AbsorbedBean
import tomato.TomatoBean
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 专注页面，支持正向计时和番茄钟模式。
 */
class AbsorbedFragment :
    BindingFragment<FragmentAbsorbedBinding>(FragmentAbsorbedBinding::inflate),
    TomatoClockView.TimerFinishListener, TomatoRestTimingDialog.FinishListener {

    /**
     * Created in onViewCreated with this fragment and its binding; every click handler and restore
     * path uses it, so none of them may run before that point.
     */
    private lateinit var positiveTimingHelper: PositiveTimingHelper
    /**
     * Same lifetime as positiveTimingHelper; every tomato countdown call in this class goes
     * through it.
     */
    private lateinit var tomatoClockHelper: TomatoClockHelper
    /**
     * Set in onViewCreated; stopAlerts dereferences it with !!, so alerts must not fire before the
     * view exists.
     */
    var vibrator: Vibrator? = null
    /**
     * True while a count-up session exists, including while it is paused; the tomato radio button
     * then offers to end it instead of switching mode.
     */
    var isPositiveRunning = false
    /**
     * Set on tomato start and from the restored TomatoBean; while true, the count-up radio offers
     * to end the tomato session and applyMode shows the round counter.
     */
    var isTomatoRunning = false
    /**
     * STATE_RUNNING means the next start click begins a fresh countdown from the minute picker;
     * STATE_PAUSED means it resumes from the values saved in TomatoPreferences. Restored from
     * TomatoBean.mode and written back by saveTomatoState.
     */
    var timerMode = STATE_RUNNING
    /**
     * STATE_PAUSED or STATE_RUNNING for the count-up timer; a start click resumes when paused and
     * starts fresh otherwise.
     */
    var positiveState = STATE_RUNNING
    private var autoStart = true
    /**
     * Seconds already counted, rebuilt by restorePositiveState; for a running session it includes
     * the time that passed while the view was gone.
     */
    var elapsedSeconds = 0
    /**
     * Holds POSITIVE_TIMING_MODE or TOMATO_CLOCK_MODE and is set only by applyMode; the start, end
     * and pause handlers branch on it.
     */
    var currentMode = POSITIVE_TIMING_MODE
    /**
     * Collects both RxBus subscriptions; it must be created before subscribeBus, whose onSubscribe
     * callbacks add to it with !!.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * 25 minutes: 25 × 60 × 1000 = 1,500,000 ms.
     */
    val defaultDurationMillis = 25 * 60 * MILLIS_PER_SECOND.toLong()
    var selectedTodo: TodoBean? = null
    var pauseTimestamp: Long? = 0L
    lateinit var countDownTimer: CountDownTimer
    var playbackRate: Float = 1.0f
    /** 专注开始时间戳。 */
    var startTime: Long = System.currentTimeMillis()
    /**
     * Each message saves the count-up state once on the main thread; handleMessage does not post
     * again, so one save follows each start click one second later.
     */
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            savePositiveState()
        }
    }
    /**
     * Same as handler, but saves the tomato state; the tomato pause branch saves first and then
     * drops any pending message.
     */
    private val tomatoHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            saveTomatoState()
        }
    }

    /**
     * 订阅 RxBus 事件（任务选择、单个番茄时长调整）。
     */
    private fun subscribeBus() {
        // Both subscriptions live until the composite is disposed; onError and onComplete do
        // nothing, so an error ends a stream without notice.
        RxBus.getInstance()
            .toObservable(TodoBusEvent::class.java)
            .subscribe(object : Observer<TodoBusEvent> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onNext(t: TodoBusEvent) {
                    if (t.isNotNull()) {
                        selectedTodo = t.todo
                        binding.associatedTaskText.text = t.todo!!.title
                        savePositiveState()
                        saveTomatoState()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposables!!.add(d)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
        RxBus.getInstance()
            .toObservable(MsgEvent::class.java)
            .subscribe(object : Observer<MsgEvent> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onNext(t: MsgEvent) {
                    // Only the single-tomato-minute message is handled; it reloads the minute
                    // picker from mSingleTomatoMinute.
                    if (t.isNotNull() && t.msg == RxBusConstant.MSG_SINGLE_TOMATO_MINUTE) {
                        binding.fqTime.value = mSingleTomatoMinute
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposables!!.add(d)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun bindClickListeners() {
        // Switching to count-up while a tomato session exists only opens the helper's
        // end-confirmation dialog; the mode changes only when nothing is running.
        binding.positiveTimingRadio.setOnClickListener { view ->
            playClick()
            if (isTomatoRunning) {
                tomatoClockHelper.showEndConfirmDialog()
            } else {
                applyMode(POSITIVE_TIME_KEY)
            }
        }

        // Mirror of the count-up radio: a live count-up session is offered for ending with its
        // current clock seconds and 0 as the start time.
        binding.tomatoClockRadio.setOnClickListener { view ->
            playClick()
            if (isPositiveRunning) {
                positiveTimingHelper.showEndPositiveTiming(binding.mClockView.currentSeconds, 0)
            } else {
                applyMode(TOMATO_CLOCK_KEY)
            }
        }

        // In count-up mode the saved state is reloaded first, so a paused session resumes from its
        // stored seconds; a fresh start records startTime and writes mPositiveStartTime only while
        // it is still 0.
        binding.rlStartAssociated.setOnClickListener { view ->
            playClick()
            if (currentMode == POSITIVE_TIMING_MODE) {
                restorePositiveState()
                isPositiveRunning = true
                handler.sendEmptyMessageDelayed(0, ONE_SECOND_MILLIS)
                if (positiveState == STATE_PAUSED) {
                    positiveTimingHelper.resumeTiming()
                } else {
                    positiveTimingHelper.startTiming()
                    startTime = System.currentTimeMillis()
                    if (mPositiveStartTime == 0L) {
                        mPositiveStartTime = startTime
                    }
                }
                positiveState = STATE_RUNNING
            } else if (currentMode == TOMATO_CLOCK_MODE) {
                // Tomato branch: marks the session live and schedules one save a second later.
                isTomatoRunning = true
                tomatoHandler.sendEmptyMessageDelayed(0, ONE_SECOND_MILLIS)
                // The completed count is compared with STATE_PAUSED, whose value is 1, so the
                // start timestamp is stored only when that count is 1.
                if (mCompleteTomato == STATE_PAUSED) {
                    TomatoPreferences.setTomatoStartTime(System.currentTimeMillis())
                }
                // Fresh start: the picker minutes become both the saved single-tomato length and
                // the countdown; for example, 25 minutes gives 25 × 60 × 1000 = 1,500,000 ms.
                if (timerMode == STATE_RUNNING) {
                    val minute = binding.fqTime.selectedMinutes
                    mSingleTomatoMinute = minute
                    val toMillis = minute * 60 * MILLIS_PER_SECOND.toLong()
                    mTomatoSeconds = toMillis
                    tomatoClockHelper.startTomatoTiming(toMillis)
                } else if (timerMode == STATE_PAUSED) {
                    val timerSeconds = mTomatoSeconds
                    val pauseMinutes = mTomatoBean!!.tomatoSeconds
                    tomatoClockHelper.resumeFromPause(timerSeconds, pauseMinutes)
                }
            }
        }

        binding.endText.setOnClickListener { view ->
            if (currentMode == POSITIVE_TIMING_MODE) {
                positiveState = STATE_RUNNING
                positiveTimingHelper.showEndPositiveTiming(binding.mClockView.currentSeconds, mPositiveStartTime)
            } else if (currentMode == TOMATO_CLOCK_MODE) {
                // Sets the stored count to STATE_PAUSED (1) and pauses through the pause handler
                // before any dialog opens; lavTime.isSeconds picks the early-finish dialog over
                // the short-duration one.
                mCompleteTomato = STATE_PAUSED
                binding.pauseText.callOnClick()
                val longEnough = binding.lavTime.isSeconds
                if (longEnough) {
                    tomatoClockHelper.showEarlyFinishDialog()
                } else {
                    tomatoClockHelper.showShortDurationDialog()
                }
            }
        }

        // Count-up pause keeps isPositiveRunning true so the session still counts as live, saves
        // with STATE_PAUSED before the helper pauses, and drops the pending delayed save.
        binding.pauseText.setOnClickListener { view ->
            playClick()
            if (currentMode == POSITIVE_TIMING_MODE) {
                isPositiveRunning = true
                positiveState = STATE_PAUSED
                savePositiveState()
                positiveTimingHelper.pauseTiming()
                handler.removeCallbacksAndMessages(null)
            } else if (currentMode == TOMATO_CLOCK_MODE) {
                // Tomato pause saves after the helper pauses, so the snapshot holds the countdown
                // view's value at the pause; it also clears isPositiveRunning.
                tomatoClockHelper.pauseTomatoTiming()
                isPositiveRunning = false
                saveTomatoState()
                tomatoHandler.removeCallbacksAndMessages(null)
            }
        }

        binding.associatedTaskText.setOnClickListener { view -> showTodoPicker() }

        binding.setting.setOnClickListener { view ->
            startActivity(Intent(context, SettingTomatoActivity::class.java))
        }

        binding.absorbedRecordText.setOnClickListener { view ->
            startActivity(Intent(context, AbsorbedRecordingActivity::class.java))
        }

        binding.whiteNoiseText.setOnClickListener { view ->
            startActivity(Intent(context, WhiteNoiseActivity::class.java))
        }

        // The label and window flag follow the old value, then the preference flips; onViewCreated
        // applies the stored value the same way each time the view is created.
        binding.switchScreenAlwaysOnText.setOnClickListener { view ->
            playClick()
            if (!mIsScreenAlwaysOn) {
                binding.switchScreenAlwaysOnText.setText("屏幕常亮:开")
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                binding.switchScreenAlwaysOnText.setText("屏幕常亮:关")
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            mIsScreenAlwaysOn = !mIsScreenAlwaysOn
        }
    }

    /**
     * 应用模式到 UI 控件的可见性。
     *
     * @param mode 模式常量
     */
    private fun applyMode(mode: String) {
        // Persists the mode key first so the next onViewCreated restores this mode, then toggles
        // visibility and radio backgrounds; any value other than POSITIVE_TIME_KEY is treated as
        // tomato mode.
        mTomatoOrPositive = mode
        if (POSITIVE_TIME_KEY == mode) {
            binding.setting.setGone()
            binding.lavTime.setInVisible()
            binding.rlLavTime.setInVisible()
            binding.mClockView.setVisible()
            binding.fqTime.setGone()
            binding.positiveTimingRadio.setBackground(resources.getDrawable(R.drawable.bg_rb_absorbed_sigle))
            binding.tomatoClockRadio.setBackground(resources.getDrawable(R.drawable.bg_rb_absorbed_unsigle))
            binding.countDownRadio.setBackground(resources.getDrawable(R.drawable.bg_rb_absorbed_unsigle))
            binding.ivTomatoHead.setGone()
            binding.llTomatoNumber.setGone()
            currentMode = POSITIVE_TIMING_MODE
        } else {
            binding.setting.setVisible()
            binding.lavTime.setVisible()
            binding.rlLavTime.setVisible()
            binding.mClockView.setInVisible()
            binding.fqTime.setVisible()
            // The round counter shows only while a tomato session is live.
            if (isTomatoRunning) {
                binding.llTomatoNumber.setVisible()
            } else {
                binding.llTomatoNumber.setGone()
            }
            binding.positiveTimingRadio.setBackground(resources.getDrawable(R.drawable.bg_rb_absorbed_unsigle))
            binding.tomatoClockRadio.setBackground(resources.getDrawable(R.drawable.bg_rb_absorbed_sigle))
            binding.countDownRadio.setBackground(resources.getDrawable(R.drawable.bg_rb_absorbed_unsigle))
            binding.ivTomatoHead.setVisible()
            currentMode = TOMATO_CLOCK_MODE
        }
    }

    /**
     * 显示待办选择对话框。
     */
    private fun showTodoPicker() {
        TodoPickerDialog()
            .apply {
                selectedPosition = -1
                onTodoSelected = object : TodoPickerDialog.OnTodoSelectedListener {
                    override fun onSelected(item: TodoBean) {
                        this@AbsorbedFragment.binding.associatedTaskText.text = item.title
                        selectedTodo = item
                        savePositiveState()
                        saveTomatoState()
                    }
                }
            }
            .show(requireActivity().supportFragmentManager, null)
    }

    /**
     * 番茄钟完成弹窗。
     */
    private fun showTomatoFinishedDialog() {
        // The flag is persisted first so restoreTomatoState reopens this dialog if the view is
        // rebuilt while it shows; every button clears it.
        isTomatoDialogRunning = true
        tomatoClockHelper.resetToStartState()
        // The count was raised when the round ended, so one is taken off. Example with
        // mMultipleTomatoRestMinute 4: count 3 shows 2 done and 4 − 2 = 2 left, with the extra
        // button visible; count 5 exceeds 4, shows 4 done and offers the long break.
        val completedCount = mCompleteTomato - 1
        TomatoPromptDialog()
            .apply {
                if (mCompleteTomato > mMultipleTomatoRestMinute) {
                    visibility = "GONE"
                    message = "一共${completedCount}个番茄钟已经全部完成,是否进入长休息？"
                } else {
                    visibility = "VISIBLE"
                    message = "完成${completedCount}个番茄\n还有${mMultipleTomatoRestMinute - completedCount}个番茄钟待完成"
                }
                // Cancel starts the break: long minutes once the count passes
                // mMultipleTomatoRestMinute, short minutes otherwise, each converted to ms.
                onCancel = {
                    isTomatoDialogRunning = false
                    if (mCompleteTomato > mMultipleTomatoRestMinute) {
                        startBreak(mLongRestMinute * 60 * 1000L)
                    } else {
                        startBreak(mShortRestMinute * 60 * 1000L)
                    }
                    refreshRoundCount()
                }
                // Extra runs another tomato of the saved length without a break.
                onExtra = {
                    isTomatoDialogRunning = false
                    val minute = mSingleTomatoMinute
                    tomatoClockHelper.startTomatoTiming(minute * 60 * MILLIS_PER_SECOND.toLong())
                }
                // Confirm ends the cycle through the helper and refreshes the counter.
                onConfirm = {
                    isTomatoDialogRunning = false
                    tomatoClockHelper.endTomatoTiming()
                    refreshRoundCount()
                }
            }
            .apply { isCancelable = false }
            .show(childFragmentManager, null)
    }

    /**
     * 休息结束弹窗。
     */
    private fun showBreakFinishedDialog() {
        // Persisted like the finish flag; the message uses mCompleteTomato as the next round
        // number, because the count was raised at the previous round's end.
        isRestTomatoDialogRunning = true
        EndRestTimingDialog()
            .apply {
                message = (
                    "一共需要进行${mMultipleTomatoRestMinute}个番茄" +
                        "\n当前休息已结束，是否进入第${mCompleteTomato}个番茄？"
                )
                multiplier = mCompleteTomato - 1
                // Cancel begins the next tomato of the saved length; confirm ends the cycle.
                onCancel = {
                    val minute = mSingleTomatoMinute
                    tomatoClockHelper.startTomatoTiming(minute * 60 * MILLIS_PER_SECOND.toLong())
                    isRestTomatoDialogRunning = false
                }
                onConfirm = {
                    isRestTomatoDialogRunning = false
                    tomatoClockHelper.endTomatoTiming()
                    refreshRoundCount()
                }
            }
            .apply { isCancelable = false }
            .show(childFragmentManager, null)
    }

    /**
     * 启动番茄钟休息计时。
     *
     * @param duration 休息时长（毫秒）
     */
    private fun startBreak(duration: Long) {
        // The dialog counts down durationMillis and reports to onRestFinished through the finish
        // listener. Cancel stops its timer, clears the rest markers and either starts the next
        // tomato or, past the planned count, ends the cycle; confirm always ends the cycle.
        TomatoRestTimingDialog()
            .apply {
                durationMillis = duration
                multiplier = mCompleteTomato - 1
                onCancel = {
                    cancelTimer()
                    isRestTomatoDialogRunning = false
                    mRestRunningTiming = 0L
                    val minute = mSingleTomatoMinute
                    if (mCompleteTomato <= mMultipleTomatoRestMinute) {
                        tomatoClockHelper.startTomatoTiming(minute * 60 * MILLIS_PER_SECOND.toLong())
                    } else {
                        tomatoClockHelper.endTomatoTiming()
                        refreshRoundCount()
                    }
                }
                onConfirm = {
                    isRestTomatoDialogRunning = false
                    mRestRunningTiming = 0L
                    tomatoClockHelper.endTomatoTiming()
                    refreshRoundCount()
                }
            }
            .apply { isCancelable = false }
            .apply { setFinishListener(this@AbsorbedFragment) }
            .show(childFragmentManager, null)
        // Start time and duration are stored so restoreTomatoState can rebuild the break: a
        // 300,000 ms break reopened 120,000 ms later restarts with 180,000 ms, and one reopened
        // after 300,000 ms or more goes straight to onRestFinished.
        mRestRunningTiming = System.currentTimeMillis()
        mRestRestOutTiming = duration
        isRestTomatoDialogRunning = true
    }

    /**
     * 恢复正向计时状态（从持久化存储）。
     */
    private fun restorePositiveState() {
        // Without a saved bean nothing is restored and the field defaults stay.
        val absorbedBean: AbsorbedBean? = mAbsorbedBean
        if (absorbedBean == null) {
            return
        }
        isPositiveRunning = absorbedBean.isRunning
        positiveState = absorbedBean.state
        // Only a live session is rebuilt; a stopped bean just copies its flags.
        if (absorbedBean.isRunning) {
            if (absorbedBean.id.isNotNullOrEmpty()) {
                loadTodoById(absorbedBean.id)
            }
            // Paused: the clock view starts from the stored seconds and is paused at once, so it
            // shows the frozen value.
            if (absorbedBean.state == STATE_PAUSED) {
                elapsedSeconds = absorbedBean.minute
                binding.mClockView.start(false, elapsedSeconds)
                positiveTimingHelper.pauseTiming()
            }
            // Running: the gap since the last save is added in whole seconds. Example: 600 stored
            // seconds saved 30,500 ms ago gives 600 + 30 = 630.
            if (absorbedBean.state == STATE_RUNNING) {
                val millis = (System.currentTimeMillis() - absorbedBean.endTime) / MILLIS_PER_SECOND
                elapsedSeconds = absorbedBean.minute + millis.toInt()
                positiveTimingHelper.resumeTiming()
            }
        }
    }

    /**
     * 恢复番茄钟状态（从持久化存储）。
     */
    private fun restoreTomatoState() {
        // Dialogs come first: the finish dialog is reopened only when no break is active, since
        // the break branch below takes over then.
        if (isTomatoDialogRunning && !isRestTomatoDialogRunning) {
            showTomatoFinishedDialog()
        }
        // Break time left = stored duration − time since the break began, as written by
        // startBreak.
        if (isRestTomatoDialogRunning) {
            val elapsed = System.currentTimeMillis() - mRestRunningTiming
            val remaining = mRestRestOutTiming - elapsed
            if (remaining > 0) {
                startBreak(remaining)
            } else {
                onRestFinished()
            }
        }
        binding.tomatoNumberText.text = "×" + mCompleteTomato
        val tomatoBean: TomatoBean? = mTomatoBean
        // Without a saved bean only the counter label is restored.
        if (tomatoBean != null) {
            isTomatoRunning = tomatoBean.isRunning
            timerMode = tomatoBean.mode
            if (tomatoBean.isRunning) {
                binding.fqTime.setGone()
                binding.llTomatoNumber.setVisible()
                isPositiveRunning = false
                if (tomatoBean.id.isNotNullOrEmpty()) {
                    loadTodoById(tomatoBean.id)
                }
                // Paused: the view is rebuilt with the saved session length and remaining value,
                // then paused again so it holds still.
                if (timerMode == STATE_PAUSED) {
                    tomatoClockHelper.resumeFromPause(mTomatoSeconds, tomatoBean.tomatoSeconds)
                    tomatoClockHelper.pauseTomatoTiming()
                }
                // Running: the time since the last save is taken off the stored remaining value; a
                // missing or zero value counts as finished and is set back to 0.
                if (timerMode == STATE_RUNNING) {
                    tomatoHandler.sendEmptyMessageDelayed(0, ONE_SECOND_MILLIS)
                    val elapsed = System.currentTimeMillis() - tomatoBean.endTime
                    val sessionMillis = mTomatoSeconds
                    val bankedSeconds = tomatoBean.tomatoSeconds
                    val remaining = if (bankedSeconds == null || bankedSeconds == 0L) {
                        tomatoBean.tomatoSeconds = 0L
                        0L
                    } else {
                        bankedSeconds - elapsed
                    }
                    // Finished while away: unless a finish dialog is already pending, the clock is
                    // reset, and if no break is running the count is raised and the finish dialog
                    // shown, like onTimerFinished but without alerts or auto-rest.
                    if (remaining < 1) {
                        if (!isTomatoDialogRunning) {
                            tomatoClockHelper.resetToStartState()
                            if (!isRestTomatoDialogRunning) {
                                mCompleteTomato++
                                showTomatoFinishedDialog()
                            }
                        }
                    } else {
                        // Otherwise the countdown resumes with the original session length and the
                        // reduced remaining value.
                        tomatoClockHelper.resumeFromPause(sessionMillis, tomatoBean.tomatoSeconds - elapsed)
                    }
                }
            } else {
                // A stopped session shows the minute picker again.
                binding.fqTime.setVisible()
                if (isTomatoRunning) {
                    binding.llTomatoNumber.setVisible()
                } else {
                    binding.llTomatoNumber.setGone()
                }
            }
        }
    }

    /**
     * 根据 ID 异步加载待办。
     *
     * @param id 待办 ID
     */
    @SuppressLint("SuspiciousIndentation")
    fun loadTodoById(id: String) {
        // The lookup runs on the Dispatchers.IO context and assigns selectedTodo there. The label
        // is set after withContext returns, back on the Dispatchers.Main context.
        launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                selectedTodo = TodolistDatabase.getTodoById(id)
            }
            if (selectedTodo.isNotNull()) {
                binding.associatedTaskText.text = selectedTodo!!.title
            }
        }
    }

    /**
     * 刷新番茄钟轮次显示。
     */
    fun refreshRoundCount() {
        binding.tomatoNumberText.text = "×" + mCompleteTomato
    }

    /**
     * 持久化正向计时状态。
     */
    fun savePositiveState() {
        var todoId = ""
        if (selectedTodo.isNotNull()) {
            todoId = selectedTodo?.id ?: ""
        }
        val absorbedBean = AbsorbedBean()
        absorbedBean.isRunning = isPositiveRunning
        // The field named minute holds the clock's current seconds; endTime is the save time,
        // which restorePositiveState measures elapsed time against.
        absorbedBean.minute = binding.mClockView.currentSeconds
        absorbedBean.state = positiveState
        absorbedBean.endTime = System.currentTimeMillis()
        absorbedBean.id = todoId
        mAbsorbedBean = absorbedBean
    }

    /**
     * 持久化番茄钟状态。
     */
    fun saveTomatoState() {
        var todoId = ""
        if (selectedTodo.isNotNull()) {
            todoId = selectedTodo?.id ?: ""
        }
        // The write is skipped when binding is null.
        if (binding != null) {
            val tomatoBean = TomatoBean()
            tomatoBean.isRunning = isTomatoRunning
            // The countdown view's remaining value and the save time let restoreTomatoState work
            // out how much ran while the view was gone.
            tomatoBean.tomatoSeconds = binding.lavTime.timerSeconds
            tomatoBean.mode = timerMode
            tomatoBean.endTime = System.currentTimeMillis()
            tomatoBean.id = todoId
            mTomatoBean = tomatoBean
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vibrator = requireActivity().getSystemService("vibrator") as Vibrator
        // With white noise enabled, a PLAY_TYPE broadcast carrying the selected noise is sent on
        // each view creation; stopAlerts sends the same broadcast.
        if (isVoiceWhiteNoisePlay) {
            val intent = Intent("PLAY_TYPE")
            intent.putExtra("CREATE_PLAY_TYPE", mSelectedWhiteNoise)
            requireActivity().sendBroadcast(intent)
        }
        binding.positiveTimingRadio.isChecked = true
        binding.rlLavTime.setInVisible()
        // Order matters: the composite must exist before subscribeBus, and both helpers before the
        // click handlers and restore calls that use them.
        disposables = CompositeDisposable()
        positiveTimingHelper = PositiveTimingHelper(this, binding)
        tomatoClockHelper = TomatoClockHelper(this, binding)
        subscribeBus()
        bindClickListeners()
        // The persisted key picks the mode; the picker is filled from the saved minutes before
        // tomato mode shows, and each restore runs after applyMode, so its visibility changes take
        // effect last.
        if (mTomatoOrPositive == POSITIVE_TIME_KEY) {
            applyMode(POSITIVE_TIME_KEY)
            restorePositiveState()
        } else {
            binding.fqTime.value = mSingleTomatoMinute
            applyMode(TOMATO_CLOCK_KEY)
            restoreTomatoState()
        }
        // The countdown view reports reaching zero to onTimerFinished.
        binding.lavTime.setOnTimerFinishListener(this)
        if (mIsScreenAlwaysOn) {
            binding.switchScreenAlwaysOnText.setText("屏幕常亮:开")
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            binding.switchScreenAlwaysOnText.setText("屏幕常亮:关")
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * 计时结束时的提示音、白噪音和震动处理。
     */
    fun stopAlerts() {
        if (mIsPromptSound) {
            playFinish()
        }
        if (isVoiceWhiteNoisePlay) {
            val intent = Intent("PLAY_TYPE")
            intent.putExtra("CREATE_PLAY_TYPE", mSelectedWhiteNoise)
            requireActivity().sendBroadcast(intent)
        }
        // Pattern: wait 0 ms, vibrate 1,000 ms, pause 2,000 ms, vibrate 1,000 ms; a repeat index
        // of -1 plays it once.
        if (autoVibrate && vibrator!!.hasVibrator()) {
            val pattern = longArrayOf(0, 1000, 2000, 1000)
            vibrator!!.vibrate(pattern, -1)
        }
    }

    /**
     * Disposes the RxBus subscriptions unless that already happened, drops pending saves so no
     * handler message runs after the fragment is gone, and stops any vibration.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        handler.removeCallbacksAndMessages(null)
        tomatoHandler.removeCallbacksAndMessages(null)
        if (vibrator.isNotNull()) {
            vibrator?.cancel()
        }
    }

    override fun onDestroyView() {
        // A running countdown view is paused as the view goes; the saved TomatoBean lets
        // restoreTomatoState recompute the remaining time when the view returns.
        if (isTomatoRunning && timerMode == STATE_RUNNING) {
            binding.lavTime.pauseTimer()
        }
        disposables?.dispose()
        super.onDestroyView()
    }

    /**
     * Called by the countdown view at zero: alerts play, then the count is raised before the break
     * is chosen. Example with 4 planned tomatoes: a count of 4 becomes 5, which is more than 4, so
     * the long break follows.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onTimerFinished() {
        stopAlerts()
        mCompleteTomato++
        tomatoClockHelper.resetToStartState()
        // With auto-rest on, the break starts without asking and the finish flag is cleared;
        // otherwise the finish dialog asks.
        if (tomatoAutoRest) {
            if (mCompleteTomato > mMultipleTomatoRestMinute) {
                startBreak(mLongRestMinute * 60 * 1000L)
            } else {
                startBreak(mShortRestMinute * 60 * 1000L)
            }
            isTomatoDialogRunning = false
            refreshRoundCount()
        } else {
            showTomatoFinishedDialog()
        }
        // Reapplies tomato mode, which also shows the round counter while a session is live.
        applyMode(TOMATO_CLOCK_KEY)
    }

    /**
     * Called by the break dialog at zero, and by restoreTomatoState when a break ran out while
     * away. It clears the rest markers, then ends the cycle past the planned count, starts the
     * next tomato when auto-next is on, or otherwise asks.
     */
    @SuppressLint("SetTextI18n")
    override fun onRestFinished() {
        stopAlerts()
        isRestTomatoDialogRunning = false
        mRestRunningTiming = 0L
        binding.tomatoNumberText.text = "×" + mCompleteTomato
        if (mCompleteTomato > mMultipleTomatoRestMinute) {
            tomatoClockHelper.endTomatoTiming()
        } else if (TomatoPreferences.tomatoAutoNext) {
            val minute = mSingleTomatoMinute
            tomatoClockHelper.startTomatoTiming(minute * 60 * MILLIS_PER_SECOND.toLong())
        } else {
            showBreakFinishedDialog()
        }
    }

    /**
     * Only calls the superclass; the timer state is read back from TomatoPreferences, not from
     * this Bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * 伴生对象，提供模式常量和状态常量。
     */
    companion object {
        /** 正向计时模式 KEY。 */
        const val POSITIVE_TIMING_MODE: String = "POSITIVE_TIMING"
        /** 番茄钟模式 KEY。 */
        const val TOMATO_CLOCK_MODE: String = "TOMATO_CLOCK"
        /** 暂停状态常量。 */
        const val STATE_PAUSED: Int = 1
        /** 运行状态常量。 */
        const val STATE_RUNNING: Int = 2
        /** 每秒毫秒数。 */
        const val MILLIS_PER_SECOND: Int = 1000
        /** 正向计时 SP KEY。 */
        const val POSITIVE_TIME_KEY: String = "positive_time"
        /** 番茄钟 SP KEY。 */
        const val TOMATO_CLOCK_KEY: String = "tomato_clock"
        /** 一秒的毫秒数。 */
        const val ONE_SECOND_MILLIS = 1000L
    }
}
