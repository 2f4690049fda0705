package app.widget

import android.app.AppOpsManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews
import android.widget.Toast
import app.helpers.DateUtils
import java.util.Calendar
import todo.plan.tomatotime.CalendarManager
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.todolist.AddTodoDialog
import todo.plan.tomatotime.activity.todolist.MainActivity
import app.helpers.TodoAddDialogHelper
import ui.binding.GuideBinding

object DesktopWidgetHelper {

    /**
     * These action strings are matched in handleWidgetAction. ADD_DIALOG_* actions switch tabs and
     * then open the add dialog; WIDGET_ALL_VIEW_* actions only switch tabs; any other value,
     * including null, goes to the else branch.
     */
    const val ADD_DIALOG_SMALL = "ADD_DIALOG_SMALL"
    const val ADD_DIALOG_MIDDLE = "ADD_DIALOG_MIDDLE"
    const val ADD_DIALOG_BIG = "ADD_DIALOG_BIG"
    const val ADD_DIALOG_BIG_TWO = "ADD_DIALOG_BIG_TWO"
    const val WIDGET_ALL_VIEW_SMALL = "WIDGET_ALL_VIEW_SMALL"
    const val WIDGET_ALL_VIEW_MIDDLE = "WIDGET_ALL_VIEW_MIDDLE"
    const val WIDGET_ALL_VIEW_BIG = "WIDGET_ALL_VIEW_BIG"
    const val WIDGET_ALL_VIEW_BIG_TWO = "WIDGET_ALL_VIEW_BIG_TWO"

    /**
     * Pinning needs API 26 and a launcher that reports isRequestPinAppWidgetSupported; otherwise
     * only a toast is shown. With null extras and a null success callback, the app gets no
     * confirmation of the result. The logged boolean only says whether the request reached the
     * launcher, so the toast asks the user to check the home screen.
     */
    private fun requestPinWidget(context: Context, clazzWidget: Class<*>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported) {
                val appWidgetManager: AppWidgetManager = context.getSystemService(AppWidgetManager::class.java)
                val provider = ComponentName(context, clazzWidget)
                val result = appWidgetManager.requestPinAppWidget(provider, null, null)
                Log.e("addWidget=", result.toString())
                Toast.makeText(
                    context,
                    "请在桌面确认是否添加成功，若未成功请按视频引导方法操作添加",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(context, "不支持内部添加", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, "不支持内部添加", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Matches Build.MANUFACTURER exactly and case-sensitively against a fixed string, so an empty
     * or differently cased value returns false.
     */
    private fun isHuaweiDevice(): Boolean {
        val deviceBrand = Build.MANUFACTURER
        try {
            if (!TextUtils.isEmpty(deviceBrand) && deviceBrand == "HUAWEI") {
                return true
            }
        } catch (e: NumberFormatException) {
            return false
        }
        return false
    }

    /**
     * Uses the same exact, case-sensitive match as isHuaweiDevice, and logs the raw manufacturer
     * first.
     */
    private fun isXiaomiDevice(): Boolean {
        val deviceBrand = Build.MANUFACTURER
        Log.e("addDesktop", deviceBrand)
        try {
            if (!TextUtils.isEmpty(deviceBrand) && deviceBrand == "Xiaomi") {
                return true
            }
        } catch (e: NumberFormatException) {
            return false
        }
        return false
    }

    /**
     * 通过反射检查桌面快捷方式权限，返回 0 表示已允许
     */
    private fun checkShortcutPermission(context: Context): Int {
        // Looks up AppOpsManager.checkOpNoThrow(int, int, String) by reflection and calls it with
        // the fixed op code, this app's uid and its package name. Any exception, such as a missing
        // method or a failed cast, is caught and the method returns 0, which addDesktopWidget
        // treats as allowed.
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val packageName: String = context.applicationContext.packageName
        val uid: Int = context.applicationInfo.uid
        try {
            val clazz = Class.forName(AppOpsManager::class.java.getName())
            val checkOpNoThrowMethod = clazz.getDeclaredMethod(
                "checkOpNoThrow",
                Integer.TYPE, Integer.TYPE, String::class.java
            )
            val op = 10017
            val result = checkOpNoThrowMethod.invoke(ops, op, uid, packageName)
            Log.e("addDesktop", result.toString())
            return result as Int
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * On API 26 and above, a device matching isHuaweiDevice, or matching neither check, goes
     * straight to requestPinWidget. Only an isXiaomiDevice match is gated by
     * checkShortcutPermission, and a nonzero result opens the app settings screen instead. Below
     * API 26, only a log entry and a toast are produced.
     */
    fun addDesktopWidget(context: Context, clazzWidget: Class<*>) {
        Log.e("addDesktop", Build.MANUFACTURER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isHuaweiDevice()) {
                requestPinWidget(context, clazzWidget)
            } else if (isXiaomiDevice()) {
                if (checkShortcutPermission(context) == 0) {
                    requestPinWidget(context, clazzWidget)
                } else {
                    //没有权限，无法添加快捷方式 跳转到应用信息界面 打开权限
                    val detail = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    // A context that is not an Activity must use NEW_TASK to start an activity, or
                    // startActivity throws.
                    detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Builds a "package:<name>" URI so the settings screen opens this app's
                    // details page.
                    detail.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(detail)
                    Toast.makeText(context, "没有快捷方式权限", Toast.LENGTH_SHORT).show()
                }
            } else {
                requestPinWidget(context, clazzWidget)
            }
        } else {
            Log.e("addDesktop", "不支持内部添加组件")
            Toast.makeText(context, "不支持内部添加组件", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 处理组件点击事件
     */
    fun handleWidgetAction(
        action: String?,
        activity: MainActivity,
        binding: GuideBinding,
        addTodoDialog: AddTodoDialog
    ) {
        Log.e("addPlan", "addPlan==" + String.Companion)
        when (action) {
            ADD_DIALOG_BIG_TWO -> {
                val layoutBean = TomatoPreferences.getBigTwoWidgetBean()!!
                val isShowDate = layoutBean.showPlanDate == 1
                handleDateSelection(isShowDate, binding)

                // planType is the inverse of the date flag: 0 when showPlanDate is 1, otherwise 1.
                val planType = if (TomatoPreferences.getBigTwoWidgetBean()!!.showPlanDate != 1) 1 else 0
                val timeBean = TomatoPreferences.getBigTwoWidgetBean()!!
                val planTime = if (timeBean.showPlanDate == 1) DateUtils.todayStartSeconds() else 0L
                TodoAddDialogHelper.show(activity, binding.root, planType, planTime, 2)
            }

            ADD_DIALOG_BIG -> {
                val layoutBean = TomatoPreferences.getBigWidgetBean()!!
                val isShowDate = layoutBean.showPlanDate == 1
                handleDateSelection(isShowDate, binding)

                val planType = if (TomatoPreferences.getBigWidgetBean()!!.showPlanDate != 1) 1 else 0
                val timeBean = TomatoPreferences.getBigWidgetBean()!!
                val planTime = if (timeBean.showPlanDate == 1) DateUtils.todayStartSeconds() else 0L
                TodoAddDialogHelper.show(activity, binding.root, planType, planTime, 2)
            }

            // The middle widget reads no bean and always acts as if showPlanDate were 1: it goes
            // to the plan tab with planType 0 and today's start.
            ADD_DIALOG_MIDDLE -> {
                handleDateSelection(true, binding)
                TodoAddDialogHelper.show(activity, binding.root, 0, DateUtils.todayStartSeconds(), 2)
            }

            ADD_DIALOG_SMALL -> {
                val layoutBean = TomatoPreferences.getSmallWidgetBean()!!
                val isShowDate = layoutBean.showPlanDate == 1
                handleDateSelection(isShowDate, binding)

                val planType = if (TomatoPreferences.getSmallWidgetBean()!!.showPlanDate != 1) 1 else 0
                val timeBean = TomatoPreferences.getSmallWidgetBean()!!
                val planTime = if (timeBean.showPlanDate == 1) DateUtils.todayStartSeconds() else 0L
                TodoAddDialogHelper.show(activity, binding.root, planType, planTime, 2)
            }

            // The WIDGET_ALL_VIEW_* branches apply the same showPlanDate rule to choose a tab but
            // open no dialog; the middle variant always chooses the plan tab.
            WIDGET_ALL_VIEW_BIG -> {
                val layoutBean = TomatoPreferences.getBigWidgetBean()!!
                val isShowDate = layoutBean.showPlanDate == 1
                handleDateSelection(isShowDate, binding)
            }

            WIDGET_ALL_VIEW_MIDDLE -> {
                handleDateSelection(true, binding)
            }

            WIDGET_ALL_VIEW_BIG_TWO -> {
                val layoutBean = TomatoPreferences.getBigTwoWidgetBean()!!
                val isShowDate = layoutBean.showPlanDate == 1
                handleDateSelection(isShowDate, binding)
            }

            WIDGET_ALL_VIEW_SMALL -> {
                val layoutBean = TomatoPreferences.getSmallWidgetBean()!!
                val isShowDate = layoutBean.showPlanDate == 1
                handleDateSelection(isShowDate, binding)
            }

            else -> {
                // For an unknown or null action, the saved home-page index picks the tab: 0 clicks
                // rootPlan and any other value clicks rootDate, with sound on only during the
                // click.
                SoundEffectPlayer.setEnabled(true)
                if (TomatoPreferences.getIndexOfHomePage() == 0) {
                    binding.rootPlan.callOnClick()
                } else {
                    binding.rootDate.callOnClick()
                }
                SoundEffectPlayer.setEnabled(false)
            }
        }
    }

    /**
     * 创建加载视图
     */
    fun createLoadingView(context: Context?): RemoteViews {
        // Inflates widget_loading_view for the context's package; as with any RemoteViews, the
        // layout may use only views that RemoteViews supports.
        return RemoteViews(context?.packageName, R.layout.widget_loading_view)
    }

    /**
     * 处理日期选择
     */
    fun handleDateSelection(showPlanDate: Boolean, binding: GuideBinding) {
        // A true flag clicks rootPlan first and then sets CalendarManager to the current time in
        // seconds, so the click handler runs before the calendar changes. A false flag clicks
        // rootDate and leaves CalendarManager untouched. Sound is disabled on exit whatever its
        // earlier state.
        SoundEffectPlayer.setEnabled(true)
        if (showPlanDate) {
            binding.rootPlan.callOnClick()
            val currentTime = Calendar.getInstance()
            CalendarManager.setTimeInSeconds(DateUtils.toSeconds(currentTime), false)
        } else {
            Log.e("rootDate", "callOnClick")
            binding.rootDate.callOnClick()
        }
        SoundEffectPlayer.setEnabled(false)
    }
}
