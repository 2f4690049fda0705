package app.absorbed.tomato

import android.content.Intent
import app.absorbed.AbsorbedFragment
import app.dialog.EndAbsorbedDialog
import app.ui.view.isNotNull
import ui.binding.FragmentAbsorbedBinding
import date.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.fragment.absorbed.ui.AbsorbedEndDetailActivity
import todo.plan.tomatotime.activity.widget.statistics.extend.setGone
import todo.plan.tomatotime.activity.widget.statistics.extend.setInVisible
import todo.plan.tomatotime.activity.widget.statistics.extend.setVisible
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.DayAbsorbedRecordingBean
import app.util.IdFormatter
import java.util.UUID

/**
 * 正计时交互控制器：开始/暂停/继续/结束计时与结果持久化。
 *
 * 说明：
 * - 负责更新计时 UI、发送 PLAY/PAUSE 广播，并在结束后生成专注记录并持久化。
 */
class PositiveTimingHelper(mAbsorbedFragment: AbsorbedFragment, mFragmentAbsorbedBinding: FragmentAbsorbedBinding) {

    private var binding: FragmentAbsorbedBinding = mFragmentAbsorbedBinding
    private var mAbsorbedFragment: AbsorbedFragment = mAbsorbedFragment

    /**
     * Returns the screen and the shared state to the idle layout; it runs at the end of every
     * confirmed dialog, whether or not the run was saved.
     */
    private fun resetUi() {
        if (TomatoPreferences.isRunning()) {
            val i = Intent("PAUSE")
            mAbsorbedFragment.requireActivity().sendBroadcast(i)
        }
        mAbsorbedFragment.isPositiveRunning = false
        binding.associatedText.text = "开始专注"
        binding.pauseIconView.visibility = android.view.View.GONE
        binding.rlStartAssociated.visibility = android.view.View.VISIBLE
        binding.clEndPause.visibility = android.view.View.GONE
        // Zeroing elapsedSeconds means a later resumeTiming would start the clock from zero.
        mAbsorbedFragment.elapsedSeconds = 0
        binding.associatedTaskText.text = "关联任务"
        binding.mClockView.reset()
        mAbsorbedFragment.selectedTodo = null
        TomatoPreferences.tomatoBean = null
        TomatoPreferences.absorbedBean = null
        TomatoPreferences.positiveStartTime = 0L
    }

    private fun updateAbsorbedTodoBean(positiveTimeMillis: Int) {
        mAbsorbedFragment.handler.removeCallbacksAndMessages(null)
        if (mAbsorbedFragment.selectedTodo.isNotNull()) {
            // Captured here because resetUi() clears selectedTodo right after this returns
            val bean = mAbsorbedFragment.selectedTodo!!
            mAbsorbedFragment.launch(Dispatchers.IO) {
                // Both counters are read and written on the IO thread before updateTodoBean
                // persists the bean.
                bean.absorbedTotal = bean.absorbedTotal + 1
                bean.absorbedDuration =
                    bean.absorbedDuration + positiveTimeMillis
                TodolistDatabase.updateTodoBean(bean)
                mAbsorbedFragment.selectedTodo = null
            }
            ListenerHub.notifyUpdate()
        }
    }

    /**
     * Freezes the clock and shows the start row with the pause icon and continue text, hiding the
     * end and pause controls.
     */
    fun pauseTiming() {
        if (TomatoPreferences.isRunning()) {
            val i = Intent("PAUSE")
            mAbsorbedFragment.requireActivity().sendBroadcast(i)
        }
        binding.mClockView.pause()
        binding.associatedText.text = "继续专注"
        binding.pauseIconView.visibility = android.view.View.VISIBLE
        binding.rlStartAssociated.visibility = android.view.View.VISIBLE
        binding.clEndPause.visibility = android.view.View.GONE
    }

    fun resumeTiming() {
        if (TomatoPreferences.isRunning()) {
            val i = Intent("PLAY")
            mAbsorbedFragment.requireActivity().sendBroadcast(i)
        }
        // Passes elapsedSeconds so the clock continues from the stored count, where startTiming
        // passes 0.
        binding.mClockView.start(false, mAbsorbedFragment.elapsedSeconds)
        binding.pauseIconView.visibility = android.view.View.GONE
        binding.associatedText.text = "继续专注"
        binding.clEndPause.setVisible()
        binding.rlStartAssociated.setGone()
    }

    /**
     * Asks the user to confirm ending. focusSeconds decides both the message and whether anything
     * is saved, and createTime is stored on the record and used to work out the paused time.
     */
    fun showEndPositiveTiming(focusSeconds: Int, createTime: Long) {
        binding.rgTitle.setVisible()
        val endAbsorbedDialog = EndAbsorbedDialog()
        // focusSeconds is counted in seconds here: more than 60 means at least one full
        // minute, and 60 or fewer is never saved.
        if (focusSeconds > 60) {
            endAbsorbedDialog.message = "是否结束当前专注任务并保存。"
        } else {
            endAbsorbedDialog.message = "当前专注时长不足一分钟。将不会被保存"
        }
        // positiveState 2 is saved on the fragment before any record work, and resetUi runs last
        // in both branches.
        endAbsorbedDialog.onConfirm = {
            mAbsorbedFragment.positiveState = 2
            mAbsorbedFragment.isPositiveRunning = false
            mAbsorbedFragment.savePositiveState()
            if (focusSeconds > 60) {
                // The title is read before updateAbsorbedTodoBean launches its IO job, which also
                // nulls selectedTodo.
                val title = if (mAbsorbedFragment.selectedTodo.isNotNull()) mAbsorbedFragment.selectedTodo!!.title else "暂无数据"
                updateAbsorbedTodoBean(focusSeconds)
                // Formatted now, synchronously, because resetUi at the end of this block sets
                // positiveStartTime to 0.
                val startTimeStr = DateUtils.formatPattern(TomatoPreferences.positiveStartTime, "yyyy-MM-dd HH:mm")
                val endTimeStr = DateUtils.formatPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")
                // Gap between now and createTime minus the counted focus seconds, i.e. time spent
                // paused. Example: started 600 s ago with 480 s counted gives 120 s.
                val pausedSeconds = (System.currentTimeMillis() - createTime - focusSeconds * 1000) / 1000
                // A gap under 2 seconds counts as no pause and shows the no-data text.
                val totalTime = if (pausedSeconds < 2) {
                    "暂无数据"
                } else {
                    // Each unit below days is the remainder within the next larger unit. For 3725
                    // seconds this shows 0 days, 1 hour, 2 minutes and 5 seconds.
                    val day = pausedSeconds / 60 / 60 / 24
                    val hour = pausedSeconds / 60 / 60 % 24
                    val minute = pausedSeconds / 60 % 60
                    val second = pausedSeconds % 60
                    "$day 天: $hour 时: $minute 分 : $second 秒"
                }
                // Whole minutes only, truncated: 125 focus seconds gives "2m".
                val duration = "${focusSeconds / 60}m"

                // The insert finishes before the switch to Main, so the detail activity opens only
                // after the record is written, with the same recordId.
                mAbsorbedFragment.launch(Dispatchers.IO) {
                    // The record id is a fresh random UUID passed through IdFormatter.
                    val detailId = UUID.randomUUID().toString()
                    val recordId = IdFormatter.format(detailId)
                    val absorbedRecord = DayAbsorbedRecordingBean(recordId, title, "正计时", duration, totalTime, startTimeStr!!, endTimeStr!!, createTime)
                    TodolistDatabase.insertAbsorbedRecord(absorbedRecord)
                    withContext(Dispatchers.Main) {
                        AbsorbedEndDetailActivity.start(
                            mAbsorbedFragment.requireContext(), duration, title, startTimeStr, endTimeStr,
                            totalTime, recordId, absorbedRecord.createTime, "正计时"
                        )
                    }
                }
            } else {
                endAbsorbedDialog.message = "当前专注时长不足一分钟。将不会被保存"
            }
            resetUi()
        }
        // Any dismissal, confirmed or not, triggers a ListenerHub update.
        endAbsorbedDialog.onDismiss = {
            ListenerHub.notifyUpdate()
        }
        endAbsorbedDialog.show(mAbsorbedFragment.requireActivity().supportFragmentManager, null)
    }

    /**
     * Starts a fresh run from zero seconds and swaps the start row for the end and pause controls;
     * rgTitle hidden here is shown again when the end dialog opens.
     */
    fun startTiming() {
        if (TomatoPreferences.isRunning()) {
            val i = Intent("PLAY")
            mAbsorbedFragment.requireActivity().sendBroadcast(i)
        }
        binding.rgTitle.setInVisible()
        binding.mClockView.start(false, 0)
        binding.rlStartAssociated.setGone()
        binding.clEndPause.setVisible()
    }
}
