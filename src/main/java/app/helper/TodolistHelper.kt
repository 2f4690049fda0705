/*
 * Handles the main screen's network-driven entry points: showing notices, opening the daily
 * sign-in dialog and routing URLs to a web view, the login screen or that dialog. handleUrl can
 * call checkLoginAndOpen, which sends logged-out users to LoginActivity and otherwise loads the
 * task and shows EveryDayDialog with it. Network calls run in coroutines launched on the
 * MainActivity passed in.
 */
package app.helper

import android.content.Intent
import android.net.Uri
import app.notice.NoticeDialog
import app.setup.SdkInitializer
import everyday.ui.EveryDayDialog
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import todo.plan.tomatotime.TodoNetHelper
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.LoginActivity
import todo.plan.tomatotime.activity.WebViewActivity
import todo.plan.tomatotime.activity.todolist.MainActivity

class TodolistHelper(mContext: MainActivity) {

    val activity: MainActivity = mContext
    /**
     * Written only when a logged-out user opens a planlink URL; the URL is saved under jpush_url.
     */
    val store = MMKV.defaultMMKV()

    fun showNoticeDialog(mContext: MainActivity) {
        mContext.launch {
            // A null result shows no dialog.
            val notices = TodoNetHelper.getNotices(mContext, 1, 10)
            if (notices != null) {
                val dialog = NoticeDialog().apply {
                    mainActivity = mContext
                    this.notices = notices.toList()
                }
                dialog.show(mContext.supportFragmentManager, null)
            }
        }
    }

    fun checkLoginAndOpen(mContext1: MainActivity = activity, activityId: Int = TomatoPreferences.signinActivityId) {
        if (TomatoPreferences.userInfo == null) {
            mContext1.startActivity(Intent(mContext1, LoginActivity::class.java))
        } else mContext1.launch {
            // A null task ends the coroutine without showing a dialog.
            val task = TodoNetHelper.getTask(mContext1, activityId) ?: return@launch
            EveryDayDialog().apply { taskItems = task.items; subtitle = task.title; limit = SdkInitializer.default.limit }
                .show(mContext1.supportFragmentManager, null)
        }
    }

    fun handleUrl(mContext: MainActivity, url: String) {
        val uri = Uri.parse(url)
        val type = uri.getQueryParameter("type")
        val id = uri.getQueryParameter("id")
        val activityId = uri.getQueryParameter("activity_id")
        if (url.isEmpty()) {
            return
        }
        // This check is not exclusive: a URL containing both http and planlink opens the web view
        // and still runs the planlink branch below.
        if (url.contains("http")) {
            mContext.startActivity(Intent(mContext, WebViewActivity::class.java).apply {
                putExtra("URL", url)
            })
        }

        if (url.contains("planlink")) {
            if (TomatoPreferences.userInfo == null) {
                store.encode("jpush_url", url)
                mContext.startActivity(
                    Intent(
                        mContext,
                        LoginActivity::class.java
                    )
                )
                return
            }

            // Home and user pages need nothing further once the user is logged in.
            if (url.contains("home/index.html")) {
                return
            }

            if (url.contains("user/index.html")) {
                return
            }

            // There is no return here, so a login URL that also contains activity still reaches
            // the checks below.
            if (url.contains("user/login.html")) {
                mContext.startActivity(
                    Intent(
                        mContext, LoginActivity::class.java
                    )
                )
            }

            // Does nothing more if activity_id is missing or not an integer.
            if (url.contains("dailysignin?activity_id")) {
                activityId?.toIntOrNull()?.let { checkLoginAndOpen(activityId = it) }
                return
            }

            // 打开活动
            if (url.contains("activity")) {
                // A non-numeric type is ignored; type 3 does nothing, and other values are ignored.
                when (type?.toIntOrNull()) {
                    3 -> {

                    }
                    // Example: a planlink URL with activity, type=1 and id=7 opens the sign-in
                    // dialog for activity 7.
                    1 -> {
                        // Does nothing when id is missing or not an integer.
                        id?.toIntOrNull()?.let { checkLoginAndOpen(activityId = it) }
                    }
                }
            }
        }
    }

}
