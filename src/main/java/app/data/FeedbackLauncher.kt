/*
 * Opens help, contact and support destinations and app-sharing actions from the UI. Document pages
 * open inside WebViewActivity, which receives the page address in a Bundle under the key "URL".
 * Other destinations leave the app through ACTION_VIEW or ACTION_SEND intents. Each method stands
 * alone with no shared state, and failure handling differs from method to method.
 */
package app.data

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.WebViewActivity
import todo.plan.tomatotime.activity.widget.statistics.extend.toast

object FeedbackLauncher {
    private const val faqDocUrl = "https://docs.example/doc/help"
    private const val contactDocUrl = "https://docs.example/doc/contact"
    private const val supportPageUrl = "https://support.example/product/feedback"
    private const val tutorialDocUrl = "https://docs.example/doc/tutorial"

    /**
     * 打开帮助文档
     */
     fun openHelpDoc(activity: Activity) {
        // WebViewActivity.start gets the address through this Bundle rather than as a parameter.
        val extras = Bundle().apply {
            putString("URL", faqDocUrl)
        }
        WebViewActivity.start(activity, extras)
    }

    /**
     * 打开小红书链接
     */
    private fun openRedBookLink(activity: Activity, url: String) {
        try {
            // Candidate packages are tried in this order; the first one with an activity able to
            // view the URL receives the intent.
            val packages = arrayOf("com.xingin.xhs", "com.xiaohongshu.app", "com.redbook.app")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            var opened = false

            for (pkg in packages) {
                // setPackage mutates the same intent on every pass, so each check tests only the
                // current candidate.
                intent.setPackage(pkg)
                if (activity.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
                    activity.startActivity(intent)
                    opened = true
                    break
                }
            }
            // With no candidate installed, the unrestricted intent lets the system choose any
            // handler for the URL.
            if (!opened) {
                // 普通浏览器打开
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } catch (e: Exception) {
            // Any failure is logged and the unrestricted intent is tried once more; if that also
            // throws, a toast is shown instead.
            Log.e("OpenRedBook", "打开小红书失败: ${e.message}")
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                toast("打开小红书链接失败，请稍后重试")
            }
        }
    }

    /**
     * 打开小红书主页
     */
     fun openRedBookProfile(activity: Activity) {
        val url = "https://redbook.example/user/profile/app-account"
        openRedBookLink(activity, url)
    }

    /**
     * 使用QQ客户端联系客服
     */
    fun openQqContact(context: Context) {
        try {
            val intent = Intent()
            // The contact URI comes from the stored device config; if starting the activity
            // throws, for example because no app handles the URI, the exception is caught and the
            // not-installed toast is shown.
            intent.data = Uri.parse(TomatoPreferences.deviceConfig?.config?.contactUsQq)
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "您尚未安装手机QQ，请先安装。", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 打开常见问题文档
     */
    fun openFaqDoc(activity: Activity) {
        val extras = Bundle().apply {
            putString("URL", "https://docs.example/doc/faq")
        }
        WebViewActivity.start(activity, extras)
    }

    /**
     * 打开联系我们文档
     */
    fun openContactDoc(activity: Activity) {
        val extras = Bundle().apply {
            putString("URL", "https://docs.example/doc/contact")
        }
        WebViewActivity.start(activity, extras)
    }

    /**
     * 复制文字
     */
    fun copyToClipboard(context: Context, text: String) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip gets a null label and holds the text as plain text; the toast echoes the copied
        // text after the success message.
        val mClipData = ClipData.newPlainText(null, text)
        cm.setPrimaryClip(mClipData)
        Toast.makeText(context, "复制成功:$text", Toast.LENGTH_SHORT).show()
    }

    /**
     * 打开支持页
     */
    fun openSupportPage(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/product/feedback")))
    }

    /**
     * 打开教程页面
     */
    fun openTutorialDoc(activity: Activity) {
        val extras = Bundle().apply {
            putString("URL", "https://docs.example/doc/tutorial")
        }
        WebViewActivity.start(activity, extras)
    }

    /**
     * Same lookup as AppUtils.getAppPackageName: the package name, or null when the lookup throws.
     */
    fun getAppPackageName(context: Context): String? {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.packageName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun openMarketForApp(context: Context) {
        // The store URI embeds the package name; if the lookup returned null, the id part reads
        // "null".
        val uri: Uri = Uri.parse("market://details?id=${getAppPackageName(context)}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("OpenMarket", "打开应用市场失败: ${e.message}")
            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 分享应用
     */
    fun shareApp(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "${AppUtils.getAppName(activity)} market://details?id=${getAppPackageName(activity)}"
        )
        activity.startActivity(Intent.createChooser(intent, "分享"))
    }

    fun openBeianSite(context: Context) {
        // Opens a fixed external site in whatever app handles https links.
        val uri: Uri = Uri.parse("https://beian.miit.gov.cn/")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

}
