package todo.plan.tomatotime.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.data.Analytics
import app.dialog.RemindDateDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.widget.statistics.extend.lastClickTime
import todo.plan.tomatotime.activity.widget.statistics.extend.loge
import todo.plan.tomatotime.activity.widget.statistics.extend.toast
import todo.plan.tomatotime.database.SystemCalendarHelper
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.database.bean.TodoBean
import ui.binding.SyncCalendarRemindersBinding

/**
 * 同步日历提醒
 */
class SyncCalendarRemindersActivity : BaseActivity<SyncCalendarRemindersBinding>(SyncCalendarRemindersBinding::inflate) {

    private fun hasCalendarPermission(context: Context?): Boolean {
        // Returns true only when both READ_CALENDAR and WRITE_CALENDAR are granted; a null
        // context, or either permission missing, gives false.
        if (context == null) return false

        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    private fun updateCalendarEvent(bean: TodoBean) {
        // A bean already linked to an event (calendar > 0) has that event deleted before a fresh
        // insert, so re-syncing replaces rather than duplicates. An unlinked bean (calendar == 0)
        // is simply inserted. Beans with no positive clock, with a pid, or with a negative
        // calendar are left alone.
        if (bean.calendar > 0 && bean.clock > 0 && bean.pid == null) {
            SystemCalendarHelper.delete(this, bean.calendar)
            syncCalendarEvent(bean)
        } else if (bean.calendar == 0L && bean.clock > 0 && bean.pid == null) {
            syncCalendarEvent(bean)
        }
    }

    // dp转px的方法
    fun dpToPx(context: Context, dpValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 58dp is 159.5
        // and becomes 160 px.
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun openQqContact(context: Context) {
        try {
            val intent = Intent()
            // The target URI comes from deviceConfig, and any exception while starting it is
            // reported with the same not-installed toast, whatever its cause.
            intent.data = Uri.parse(TomatoPreferences.deviceConfig?.config?.contactUsQq)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "您尚未安装手机QQ，请先安装。", Toast.LENGTH_SHORT).show()
        }
    }

    @SuppressLint("MissingPermission")
    fun syncCalendarEvent(bean: TodoBean) {
        // Here clock only has to be non-zero, while updateCalendarEvent requires it to be
        // positive. clock is in seconds and is scaled by 1000 to give the event start in
        // milliseconds.
        if (bean.clock != 0L && bean.pid == null) {
            // An end of 0 means the rule is passed unchanged with no UNTIL bound; otherwise the
            // repeat is capped at the end instant.
            if (bean.end != 0L) {
                val dateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date = dateFormat.format(Date(bean.end * 1000))
                // The end time is in seconds and is formatted in UTC, so UNTIL is that exact
                // instant; e.g. end=1700000000 gives "20231114T221320Z", appended as
                // ";UNTIL=20231114T221320Z". Locale.US keeps the digits ASCII.
                bean.calendar = SystemCalendarHelper.insert(this, bean.title, bean.clock * 1000, bean.description, bean.rule + ";UNTIL=${date}")
            } else {
                bean.calendar = SystemCalendarHelper.insert(this, bean.title, bean.clock * 1000, bean.description, bean.rule)
            }
            // The new event id in bean.calendar is saved on the IO dispatcher. Without this save,
            // the next sync would see calendar 0 and insert a second event instead of replacing
            // the first. The background change and toast below run at once, without waiting for
            // the save, and every synced bean shows its own toast.
            launch {
                withContext(Dispatchers.IO) {
                    TodolistDatabase.updateTodoBean(bean)
                }
            }
            binding.syncText.background = resources.getDrawable(R.drawable.bg_tb_hs_no)
            toast("同步成功")
        }
    }

    @SuppressLint("NewApi", "LogNotTimber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.trackEvent("my_setting_repair_show")
        if (!hasCalendarPermission(this)) {
            binding.openCalendarPermissionText.text = "前往开启日历权限 >>"
            binding.openCalendarPermissionText.background = resources.getDrawable(R.drawable.bg_tb_hs_yes)
        } else {
            binding.openCalendarPermissionText.text = "权限已开启"
            binding.openCalendarPermissionText.background = resources.getDrawable(R.drawable.bg_tb_hs_no)
        }

        // The sync button starts in the bg_tb_hs_yes style and switches to bg_tb_hs_no once any
        // bean is synced.
        binding.syncText.background = resources.getDrawable(R.drawable.bg_tb_hs_yes)

        // 动态设置按钮的margin
        binding.bgImage.post { // 使用post确保ImageView已经完成测量
            // Inside post the image has already been measured; read earlier, measuredHeight would
            // be 0 and all three margins would collapse to 0. With a 1000 px image the margins are
            // 550, 138 and 78 px.
            val imageViewHeight = binding.bgImage.measuredHeight
            // 根据imageViewHeight动态计算topMargin
            val topMarginPercentage1 = 0.55 // 将按钮定位在ImageView高度的55%处
            val topMargin1 = (imageViewHeight * topMarginPercentage1).toInt()
            // 对于另一个按钮，可能需要不同的topMargin，这里也根据比例计算
            val topMarginPercentage2 = 0.1385 // 第二个按钮的上边距为ImageView高度的13.85%
            val topMargin2 = (imageViewHeight * topMarginPercentage2).toInt()
            val topMarginPercentage3 = 0.078 // 底部文字的上边距为ImageView高度的7.8%
            val topMargin3 = (imageViewHeight * topMarginPercentage3).toInt()

            // Both buttons take the full width minus 58dp on each side, with a fixed 50dp height,
            // and are placed only by their top margin.
            val layoutParams1 = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams1.setMargins(dpToPx(this, 58f), topMargin1, dpToPx(this, 58f), 0)
            layoutParams1.gravity = Gravity.CENTER_HORIZONTAL
            layoutParams1.height = dpToPx(this, 50f)
            val layoutParams2 = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams2.setMargins(dpToPx(this, 58f), topMargin2, dpToPx(this, 58f), 0)
            layoutParams2.gravity = Gravity.CENTER_HORIZONTAL
            layoutParams2.height = dpToPx(this, 50f)
            val layoutParams3 = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The bottom text keeps its MATCH_PARENT height, with 20dp side margins and a 40dp
            // bottom margin.
            layoutParams3.setMargins(dpToPx(this, 20f), topMargin3, dpToPx(this, 20f), dpToPx(this, 40f))
            layoutParams3.gravity = Gravity.CENTER_HORIZONTAL
            binding.openCalendarPermissionText.layoutParams = layoutParams1
            binding.syncText.layoutParams = layoutParams2
            binding.contentBottomText.layoutParams = layoutParams3
        }

        binding.backButton.setOnClickListener {
            SoundEffectPlayer.playClick()
            finish()
        }

        binding.openCalendarPermissionText.setOnClickListener {
            // 防止快速重复点击
            val currentTime = System.currentTimeMillis()
            // A click is acted on only when more than 1000 ms have passed since the last accepted
            // click, or when the view is Checkable. The timestamp is updated only for accepted
            // clicks, so taps inside the window are dropped.
            if (currentTime - binding.openCalendarPermissionText.lastClickTime > 1000L || binding.openCalendarPermissionText is Checkable) {
                binding.openCalendarPermissionText.lastClickTime = currentTime
                if (!hasCalendarPermission(this)) {
                    val dialog = RemindDateDialog()
                    // On confirm, the dialog's host activity requests both permissions with
                    // REQUEST_CODE, so the answer arrives in onRequestPermissionsResult.
                    dialog.onConfirm = {
                        dialog.requireActivity().requestPermissions(CALENDAR_PERMISSIONS, REQUEST_CODE)
                    }
                    dialog.show(supportFragmentManager, null)
                } else {
                    toast("权限已开启")
                    binding.openCalendarPermissionText.text = "权限已开启"
                    binding.openCalendarPermissionText.background = resources.getDrawable(R.drawable.bg_tb_hs_no)
                }
            }
        }

        binding.syncText.setOnClickListener {
            // 防止快速重复点击
            val currentTime = System.currentTimeMillis()
            if (currentTime - binding.syncText.lastClickTime > 1000L || binding.syncText is Checkable) {
                binding.syncText.lastClickTime = currentTime
                Analytics.trackEvent("my_setting_repair_touch")
                launch{
                    if (!hasCalendarPermission(this@SyncCalendarRemindersActivity)) {
                        val dialog = RemindDateDialog()
                        dialog.onConfirm = {
                            dialog.requireActivity().requestPermissions(CALENDAR_PERMISSIONS, REQUEST_CODE)
                        }
                        dialog.show(supportFragmentManager, null)
                    } else {
                        // All beans are read on the IO dispatcher; the rest of the coroutine runs
                        // back on the dispatcher it was launched from.
                        val beans = withContext(Dispatchers.IO) {
                            TodolistDatabase.getAllTodoBeans()
                        }
                        // An empty list gives the first no-data toast. A null result skips this
                        // branch, and because flag then stays true it ends in the second no-data
                        // toast.
                        if (beans?.isEmpty() == true) {
                            toast("没有可以同步的数据1")
                        } else {
                            var flag = true
                            // flag turns false as soon as at least one bean qualifies (clock > 0
                            // and pid null); every bean is logged either way.
                            beans?.forEach {
                                if (it.clock > 0 && it.pid == null) {
                                    flag = false
                                }
                                loge(it.toString())
                            }
                            if (flag){
                                toast("没有可以同步的数据2")
                            } else {
                                // Every bean is passed on, and updateCalendarEvent applies its own
                                // filter to each one.
                                beans?.forEach {
                                    updateCalendarEvent(it)
                                }
                            }
                        }
                    }
                }
            }
        }

        val blueColor = ContextCompat.getColor(this, R.color.color_5A87E2)
        val ssb = SpannableStringBuilder()
        ssb.append("※由于安卓手机品牌型号众多，如果经过以上操作提醒依然失效，可以加入QQ群找到管理员反馈手机型号和系统版本，开发同学会尽快排查问题和进行优化。")
        ssb.append("前往反馈>>")
        // The first string is 70 characters long, so the range 70..76 covers exactly the six
        // characters of 前往反馈>>. Editing either string moves the link unless these offsets change
        // too.
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openQqContact(widget.context)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true // 设置下划线
                ds.color = blueColor // 设置文本颜色为蓝色
            }
        }, 70, 76, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpan would draw but never receive taps.
        binding.contentBottomText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentBottomText.text = ssb
    }

    companion object {
        /**
         * These are the same two permissions that hasCalendarPermission checks, and REQUEST_CODE
         * matches the request to its result.
         */
        private val CALENDAR_PERMISSIONS = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
        private const val REQUEST_CODE = 1
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE) {
            // Any DENIED entry counts as refusal. An empty grantResults array leaves isGranted
            // true, so the label is shown as granted.
            var isGranted = true
            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isGranted = false
                    break
                }
            }
            // On a grant the label is set exactly as onCreate sets it for an already granted
            // state; on refusal only a long toast appears and the label is unchanged.
            if (isGranted) {
                binding.openCalendarPermissionText.background = resources.getDrawable(R.drawable.bg_tb_hs_no)
                binding.openCalendarPermissionText.text = "权限已开启"
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                Toast.makeText(this, "申请权限失败，请打开日历权限", Toast.LENGTH_LONG).show()
                return
            }
        } else {
            // Results for other request codes are only passed to super.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
