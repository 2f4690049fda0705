/*
 * Drives the tomato-timer screen of an AbsorbedFragment through start, pause, resume and end, and
 * shows the dialogs that lead back to resume or on to end. State is shared through the fragment
 * (timerMode, isTomatoRunning, selectedTodo) and through TomatoPreferences (stored start time,
 * tomatoBean, completeTomato, tomatoSeconds). Each transition first sends a "PLAY" or "PAUSE"
 * broadcast, but only when TomatoPreferences.isTomatoRunning() is true, and then swaps the visible
 * view groups and drives lavTime. On end, values are read on the main thread and an IO coroutine
 * stores a DayAbsorbedRecordingBean. It then switches to Main to refresh the count and open
 * AbsorbedEndDetailActivity. Ending clears tomatoBean, and the dialogs' resume path dereferences
 * it, so resuming through a dialog only works before endTomatoTiming runs.
 */
package app.absorbed.tomato

import android.content.Intent
import android.util.Log
import android.view.View
import app.absorbed.AbsorbedFragment
import app.dialog.EndAbsorbedDialog
import app.setup.SdkInitializer
import app.ui.view.isNotNull
import app.util.IdFormatter
import date.DateUtils
import dialog.TomatoSaveDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.plan.tomatotime.ListenerHub
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.fragment.absorbed.ui.AbsorbedEndDetailActivity
import todo.plan.tomatotime.activity.widget.statistics.extend.setGone
import todo.plan.tomatotime.activity.widget.statistics.extend.setVisible
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.DayAbsorbedRecordingBean
import ui.binding.FragmentAbsorbedBinding
import java.util.UUID

/**
 * The constructor only stores the fragment and its view binding; every method reads and writes
 * both, so one helper serves one fragment view.
 */
class TomatoClockHelper(mAbsorbedFragment: AbsorbedFragment, mFragmentAbsorbedBinding: FragmentAbsorbedBinding) {
    private var binding = mFragmentAbsorbedBinding
    private var absorbedFragment = mAbsorbedFragment

    /**
     * Set to the wall clock in startTomatoTiming, but endTomatoTiming overwrites it with the value
     * stored in TomatoPreferences before formatting, so the saved record uses the stored value.
     */
    private var tomatoStartTime: Long = 0L;
    private var pausedTime: Long = 0L

    /**
     * 更新Todo专注计数
     * 该方法根据传入的秒数，更新当前选中任务的专注总时长和专注总计数
     * 它还会发送一个更新通知，以便其他组件可以刷新当前数据
     *
     * @param seconds 以秒为单位的专注时长，用于更新absorbedDuration
     */
    private fun updateAbsorbedTodoBean(seconds: Int) {
        Log.e("seconds:", "" + seconds)
        // When no task is selected nothing happens, including the notification, so only
        // task-linked sessions change a to-do's totals.
        if (absorbedFragment.selectedTodo.isNotNull()) {
            // Captured here because endTomatoTiming clears selectedTodo right after this returns
            val bean = absorbedFragment.selectedTodo!!
            // The increment and the database write run on the IO dispatcher.
            // ListenerHub.notifyUpdate below is sent without waiting for this job, so listeners
            // may refresh before the new totals are written.
            absorbedFragment.launch(Dispatchers.IO) {
                // 更新todo专注计数加1
                bean.absorbedTotal = bean.absorbedTotal + 1
                // The seconds come from lavTime.totalSecondsInt, so a stored 1500 plus a
                // 1500-second session gives 3000.
                bean.absorbedDuration = bean.absorbedDuration + seconds
                // 更新Todo
                TodolistDatabase.updateTodoBean(bean)
                // The field is cleared again here on the IO thread after the update;
                // endTomatoTiming also clears it on the main thread.
                absorbedFragment.selectedTodo = null
            }
            // 更新专注次数通知
            ListenerHub.notifyUpdate()
        }
    }

    /**
     * 获取两个时间戳之间的经过时间（分钟）
     * 此方法通过计算两个时间戳之间的毫秒差，并转换为分钟来计算经过时间
     *
     * @param startTime 番茄钟开始的时间戳，以毫秒为单位
     * @param endTime 番茄钟结束的时间戳，以毫秒为单位
     * @return 两个时间戳之间的经过时间，以分钟为单位
     */
    fun getElapsedMinutes(startTime: Long, endTime: Long): Int {
        // The difference is in milliseconds and turns negative if endTime is earlier than
        // startTime.
        val difference = endTime - startTime
        // Long division truncates toward zero: 150000 ms gives 2 and 59999 ms gives 0, so partial
        // minutes are dropped.
        return (difference / (1000 * 60)).toInt()
    }

    /**
     * 将番茄钟重置为起始状态
     * 它更新UI元素，以反映当前的会话结束状态，并重置相关参数
     */
    fun resetToStartState() {
        // 设置番茄数量文本
        binding.tomatoNumberText.text = "×${TomatoPreferences.completeTomato}"
        // 设置文本状态
        absorbedFragment.timerMode = 2
        absorbedFragment.isTomatoRunning = true
        // 设置开始专注文本
        binding.associatedText.text = "开始专注"
        // The idle layout shows the start group, hides the pause icon and the end/pause group,
        // shows fqTime and hides the tomato count, which reverses what startTomatoTiming sets up.
        binding.pauseIconView.visibility = View.GONE
        binding.rlStartAssociated.visibility = View.VISIBLE
        binding.clEndPause.visibility = View.GONE
        binding.fqTime.setVisible()
        binding.llTomatoNumber.setGone()
        // 清空数据
        binding.lavTime.clear()
        // Writes 0 as the stored start time, the same value endTomatoTiming leaves behind.
        TomatoPreferences.setTomatoStartTime(0L)
    }

    /**
     * 结束番茄钟计时
     * 此方法在番茄钟结束时被调用，负责以下任务：
     * 1. 发送广播以指示番茄钟暂停
     * 2. 计算番茄钟的总时长并生成一个唯一的番茄钟ID
     * 3. 更新UI和状态，包括图标、文本提示和布局
     * 4. 停止当前的闹钟或提示音
     * 5. 启动一个协程，用于保存番茄钟记录到数据库，并跳转到番茄钟详情界面
     */
    fun endTomatoTiming() {
        // 判断是否处于播放状态，如果是则发送广播暂停播放
        if (TomatoPreferences.isTomatoRunning()) {
            // This pause broadcast is sent before the save check, so playback is paused even when
            // no record is saved.
            val pauseIntent = Intent("PAUSE")
            absorbedFragment.requireActivity().sendBroadcast(pauseIntent)
        }
        // 获取番茄钟时间
        val millis = binding.lavTime.timeMillis ?: 0L
        val seconds = millis / 1000
        // 生成番茄钟记录ID
        val tomatoId = IdFormatter.format(UUID.randomUUID().toString())
        // The record is saved, the to-do updated and the alerts stopped only when
        // lavTime.getIsSeconds() is true; otherwise only the reset below runs.
        if (binding.lavTime.getIsSeconds()) {
            // 停止闹铃和结束语音提示
            absorbedFragment.stopAlerts()
            if (TomatoPreferences.isTomatoRunning()) {
                // 判断是否处于播放状态，如果是则发送广播暂停播放
                val pauseIntent = Intent("PAUSE")
                absorbedFragment.requireActivity().sendBroadcast(pauseIntent)
            }

            // The task, the focused time and the to-do's total are taken here on the main thread,
            // because the views and selectedTodo are reset below before the IO job runs.
            val taskTitle = absorbedFragment.selectedTodo?.title ?: "暂无数据"
            // totalSeconds becomes the record's absorbedTime and is later passed on to the detail
            // screen.
            val focusTime = binding.lavTime.totalSeconds
            // The !! throws if the preference returns null, and the read has to happen here,
            // before the reset at the end of this method writes 0L.
            val storedStartTime = TomatoPreferences.getTomatoStartTime()!!
            // 更新番茄钟专注新增数量
            updateAbsorbedTodoBean(binding.lavTime.totalSecondsInt)
            // 保存番茄钟到数据库
            absorbedFragment.launch(Dispatchers.IO) {
                // 获取番茄钟开始时间
                tomatoStartTime = storedStartTime
                // 将专注时间保存下来
                val startTime = DateUtils.formatPattern(tomatoStartTime, "yyyy-MM-dd HH:mm")
                // Both times are cut to minute precision by the pattern, so a start at 09:00:30
                // and an end at 09:25:10 are saved as 09:00 and 09:25. The end time is taken when
                // the IO job runs, not when the button was pressed.
                val endTime = DateUtils.formatPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")
                // 构建保存数据
                val dayAbsorbedRecordingBean = DayAbsorbedRecordingBean(
                    tomatoId,
                    taskTitle,
                    "番茄钟",
                    focusTime,
                    "0",
                    startTime!!,
                    endTime!!,
                    tomatoStartTime
                )
                // 保存番茄专注记录
                TodolistDatabase.insertAbsorbedRecord(dayAbsorbedRecordingBean)
                // 更新番茄钟完成数
                TomatoPreferences.completeTomato = 1
                // 跳转详情页面
                withContext(Dispatchers.Main) {
                    // 更新番茄数量
                    absorbedFragment.refreshRoundCount()
                    // This runs on Main after the insert, so the detail screen opens only once the
                    // record exists; requireContext needs the fragment to still be attached at
                    // that moment.
                    AbsorbedEndDetailActivity.start(
                        absorbedFragment.requireContext(), dayAbsorbedRecordingBean.absorbedTime, dayAbsorbedRecordingBean.taskName,
                        dayAbsorbedRecordingBean.startTime, dayAbsorbedRecordingBean.endTime, dayAbsorbedRecordingBean.pauseTime, dayAbsorbedRecordingBean.id,
                        dayAbsorbedRecordingBean.createTime, "番茄钟"
                    )
                }
            }
            // Both dialog-running flags are cleared only on the save path.
            TomatoPreferences.isRestTomatoDialogRunning = false
            TomatoPreferences.isTomatoDialogRunning = false
        }

        // 更新番茄钟数量
        binding.tomatoNumberText.text = "×${TomatoPreferences.completeTomato}"
        // 设置文本状态
        absorbedFragment.timerMode = 2
        // From here on, the steps run whether or not a record was saved. They rebuild the idle
        // layout and also drop the task label, the selected to-do and the stored beans.
        absorbedFragment.isTomatoRunning = false
        // 设置开始专注文本
        binding.associatedText.text = "开始专注"
        binding.pauseIconView.visibility = View.GONE
        binding.rlStartAssociated.visibility = View.VISIBLE
        binding.clEndPause.visibility = View.GONE
        // 设置下面时间是可见的
        binding.fqTime.setVisible()
        // 完成的番茄钟数量不再可见
        binding.llTomatoNumber.setGone()
        // 清空数据 0L
        binding.lavTime.clear()
        // Restores the placeholder label shown when no task is linked.
        binding.associatedTaskText.text = "关联任务"
        absorbedFragment.selectedTodo = null
        // After this, tomatoBean is null, and any later dialog cancel that reads tomatoBean!!
        // would throw.
        TomatoPreferences.tomatoBean = null;
        TomatoPreferences.absorbedBean = null
        // Writing 0L here is what the next call to getTomatoStartTime returns until a new start
        // time is stored.
        TomatoPreferences.setTomatoStartTime(0L)
    }


    /**
     * 暂停番茄钟计时
     * 此方法用于在番茄钟处于播放状态时暂停计时
     * 它会发送一个广播来暂停番茄钟，并更新UI以反映暂停状态
     */
    fun pauseTomatoTiming() {
        // 判断是否处于播放状态，如果是则发送广播暂停播放
        if (TomatoPreferences.isTomatoRunning()) {
            // The broadcast is skipped when the preference says nothing is playing, but the UI and
            // timer are still paused.
            val pauseIntent = Intent("PAUSE")
            absorbedFragment.requireActivity().sendBroadcast(pauseIntent)
        }

        // 设置状态为暂停状态
        absorbedFragment.timerMode = 1;

        // 修改文本为继续专注
        binding.associatedText.text = "继续专注"

        // 显示暂停图标和开始布局，隐藏结束布局
        binding.pauseIconView.visibility = View.VISIBLE
        // The start group comes back with the "继续专注" text, so the same button that starts a
        // session also resumes it.
        binding.rlStartAssociated.visibility = View.VISIBLE
        // The end/pause group is hidden, so the end button cannot be reached while paused.
        binding.clEndPause.visibility = View.GONE

        // 停止此时的计时
        binding.lavTime.pause()
    }

    /**
     * 继续计时
     * 此方法用于从暂停状态恢复番茄钟和计时器
     * 它会发送一个广播来恢复番茄钟，更新UI以显示正在继续专注的状态以及恢复计时器
     *
     * @param seconds 恢复计时使用的时长
     * @param pauseMinutes 暂停的时长
     */
    fun resumeFromPause(seconds: Long, pauseMinutes: Long) {
        // 判断是否处于播放状态，如果是则发送广播继续播放
        if (TomatoPreferences.isTomatoRunning()) {
            // Mirrors the pause broadcast in pauseTomatoTiming, under the same running check.
            val timerIntent= Intent("PLAY")
            absorbedFragment.requireActivity().sendBroadcast(timerIntent)
        }
        // 暂停按钮不可见
        binding.pauseIconView.visibility = View.GONE
        // 修改文本为继续专注
        binding.associatedText.text = "继续专注"
        // 显示结束状态
        binding.clEndPause.setVisible()
        // The layout swaps back to the end/pause group. The next startTiming call passes true and
        // the pause duration, where a fresh start passes false and 0L.
        binding.rlStartAssociated.setGone()
        // 继续计时
        binding.lavTime.startTiming(seconds, true, pauseMinutes)

        // 设置状态为播放中，为运行状态
        absorbedFragment.timerMode = 2
    }

    /**
     * 显示提前完成专注对话框
     * 当用户尝试提前结束专注时，此函数会显示一个对话框，提供继续或提前完成的选项
     */
    fun showEarlyFinishDialog() {
        // Cancel resumes using TomatoPreferences.tomatoSeconds and tomatoBean's tomatoSeconds as
        // the pauseMinutes argument; confirm ends the session through the same path as the end
        // button.
        val dialog = TomatoSaveDialog()  // 创建对话框实例
        // 丰富对话框标题
        dialog.message = "在坚持坚持～,就能完成目标了"
        dialog.cancelText = "继续专注"
        // Because setCancelable(false) is set below, these two buttons are the only way out of the
        // dialog.
        dialog.confirmText = "提前完成"

        // 设置取消操作，继续专注
        dialog.onCancel = {
            // 计时
            val seconds = TomatoPreferences.tomatoSeconds
            val pauseMinutes = TomatoPreferences.tomatoBean!!.tomatoSeconds
            // 继续计时
            resumeFromPause(seconds, pauseMinutes)
        }
        // 设置确认操作，提前完成专注
        dialog.onConfirm = {
            // 结束计时
            endTomatoTiming()
        }
        // 设置点击其他地方不可取消对话框
        dialog.setCancelable(false)
        // 显示对话框
        dialog.show(absorbedFragment.childFragmentManager, null)
    }

    /**
     * 显示一个对话框，告知用户专注时间不足最低专注时间
     * 此对话框提供两个选项：继续专注或结束专注但不保存记录
     */
    fun showShortDurationDialog() {
        // 创建对话框
        val dialog = TomatoSaveDialog()
        // 丰富对话框标题
        dialog.message = "专注时长不足${SdkInitializer.getMode()}分钟，现在返回\n不保存专注记录哦～"
        // 设置取消操作
        dialog.onCancel = {
            // 计时
            val seconds = TomatoPreferences.tomatoSeconds
            val pauseMinutes = TomatoPreferences.tomatoBean!!.tomatoSeconds
            // 继续计时
            resumeFromPause(seconds, pauseMinutes)
        }
        // 设置确认操作
        dialog.onConfirm = {

            // 结束计时
            endTomatoTiming()
        }
        // 设置点击其他地方不可取消对话框
        dialog.setCancelable(false)
        // 显示对话框
        dialog.show(absorbedFragment.childFragmentManager, null)
    }

    /**
     * 显示结束番茄钟确认对话框
     *
     * 该函数的目的是提供一个用户界面来确认是否要结束当前的番茄钟计时
     * 通过显示一个对话框，用户可以决定是取消当前的结束操作还是继续执行
     */
    fun showEndConfirmDialog() {
        // Confirm ends the session. onDismiss sends ListenerHub.notifyUpdate whether the user
        // confirmed or just closed the dialog.
        val dialog = EndAbsorbedDialog()  // 创建结束番茄钟对话框实例
        // 设置对话框的提示信息
        dialog.message = "是否结束当前番茄钟。"
        // 当用户确认结束时，执行结束番茄钟计时的逻辑
        dialog.onConfirm = {
            // 结束计时
            endTomatoTiming()
        }
        // 当对话框被关闭时，发送更新通知
        dialog.onDismiss = {
            ListenerHub.notifyUpdate()
        }
        // 显示对话框
        dialog.show(absorbedFragment.childFragmentManager, null)
    }



    /**
     * 开始计时器的方法
     *
     * 该方法用于启动计时器，记录开始时间
     * 同时，它还处理用户界面的更新，包括显示计时器、隐藏和显示相关的操作按钮
     *
     * @param seconds 计时使用的时长
     */
    fun startTomatoTiming(seconds: Long) {
        // 判断是否处于播放状态，如果是则发送广播开始播放
        if (TomatoPreferences.isTomatoRunning()) {
            // The "PLAY" broadcast is sent only when the preference reports running; the timer and
            // layout start regardless.
            val pauseIntent = Intent("PLAY")
            absorbedFragment.requireActivity().sendBroadcast(pauseIntent)
        }

        /// 记录开始时间
        tomatoStartTime = System.currentTimeMillis()
        // The timer is then started with false and 0L, which marks a fresh start rather than the
        // resume call in resumeFromPause.
        pausedTime = 0L;
        // 设置下面时间不可见
        binding.fqTime.setGone()
        // 设置完成的番茄钟可见
        binding.llTomatoNumber.setVisible()
        // 开始计时
        binding.lavTime.startTiming(seconds, false, 0L)
        // 设置开始则不可见
        binding.rlStartAssociated.setGone()
        // 设置播放状态可见
        binding.clEndPause.setVisible()
    }



}
