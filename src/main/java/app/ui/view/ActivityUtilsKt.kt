/*
 * Context extensions for common platform tasks: checking connectivity, finding the hosting
 * Activity, reading screen size, launching browser, mail and app-store intents, and writing to the
 * clipboard. Each function calls system services or startActivity directly on the receiving
 * Context.
 */
package app.ui.view

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.Toast
import androidx.annotation.RequiresPermission

@RequiresPermission(ACCESS_NETWORK_STATE)
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null active network means no connection, so false is returned without checking the flags.
    val networkInfo = connectivityManager.activeNetworkInfo
        ?: return false
    return networkInfo.isAvailable && networkInfo.isConnected
}

// Walks the ContextWrapper chain until an Activity is found
val Context.activity: Activity?
    get() {
        return when {
            this is Activity -> this
            this is ContextWrapper -> baseContext.activity
            else -> null
        }
    }

val Context.screenWidth: Int
    get() {
        // Uses the system-wide display metrics, not this Context's resources, so the receiver does
        // not affect the result.
        val metric = Resources.getSystem().displayMetrics
        return metric.widthPixels
    }

val Context.screenHeight: Int
    get() {
        val metric = Resources.getSystem().displayMetrics
        return metric.heightPixels
    }

//声明打开浏览器的方法
fun Context.openUrl(url: String) {
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    intent.data = Uri.parse(url)
    // Unlike openMarket, this does not catch ActivityNotFoundException, so a URL no app can open
    // throws to the caller.
    startActivity(intent)
}

//声明发送系统邮件的方法
fun Context.sendEmail(email: String, subject: String? = "") {
    val uri = Uri.parse("mailto:$email")
    val intent = Intent(Intent.ACTION_SENDTO, uri)
    intent.putExtra(Intent.EXTRA_CC, email)
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    startActivity(intent)
}

/**
 * 前往应用商店的方法
 */
fun Context.openMarket(packageName: String = this.packageName) {
    val uri = Uri.parse("market://details?id=$packageName")
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    // NEW_TASK lets this start from a non-Activity Context such as an Application.
    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        // A missing store app is reported with a toast instead of propagating.
        Toast.makeText(this, "未找到应用市场", Toast.LENGTH_SHORT).show()
    }
}

fun Context.copyToClipboard(text: String, label: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
}
