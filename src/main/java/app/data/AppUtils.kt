/*
 * Stateless helpers that read facts about the running app or device from PackageManager and
 * ActivityManager: a manifest metadata value, the label, the process name, an icon bitmap, the
 * package name, the version, and whether certain packages are installed. Each call queries the
 * system afresh. Most methods catch lookup failures and return a fallback such as null, 0, an
 * empty string or a fixed default.
 */
package app.data

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Process
import android.text.TextUtils

object AppUtils {

    /**
     * Returns the fixed fallback string when the context or package manager is null, when the app
     * has no metadata bundle, or when the package lookup fails.
     */
    fun getUmengChannel(ctx: Context?): String? {
        val pm: PackageManager?
        try {
            pm = ctx?.packageManager
            if (pm != null) {
                val appInfo = pm.getApplicationInfo(ctx?.packageName, PackageManager.GET_META_DATA)
                if (appInfo.metaData != null) {
                    // Concatenating with an empty string turns any value into text, so a missing
                    // key yields the string "null" rather than the fallback.
                    return "" + appInfo.metaData["UMENG_CHANNEL"]
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return "Umeng"
    }

    //获取app名字
    fun getAppName(context: Context): String? {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // Resolves the label resource id through the context's resources; if getString throws,
            // the exception is caught and the method returns null.
            val labelRes = packageInfo.applicationInfo.labelRes
            return context.resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Finds this process's name by matching its own pid against the running-process list; returns
     * an empty string when no entry matches.
     */
    fun getProcessName(context: Context): String {
        val pid = Process.myPid()
        val mActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess: ActivityManager.RunningAppProcessInfo in mActivityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return ""
    }

    fun getAppIcon(context: Context): Bitmap {
        var packageManager: PackageManager? = null
        var applicationInfo: ApplicationInfo? = null
        try {
            packageManager = context.applicationContext.packageManager
            applicationInfo = packageManager!!.getApplicationInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            applicationInfo = null
        }
        val d = packageManager!!.getApplicationIcon(applicationInfo!!)
        // A BitmapDrawable's bitmap is returned as is; any other drawable is painted onto a new
        // ARGB_8888 bitmap of its intrinsic size, e.g. a drawable reporting 192 by 192 gives a 192
        // by 192 bitmap.
        val bitmap = if (d is BitmapDrawable) d.bitmap else Bitmap.createBitmap(
            d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888
        ).also {
            val canvas = Canvas(it)
            d.setBounds(0, 0, canvas.width, canvas.height)
            d.draw(canvas)
        }
        return bitmap
    }

    //获取App包名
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

    //获取app versionCode
    fun getVersionCode(context: Context): Int {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // Reads the integer versionCode field of PackageInfo; 0 means the lookup failed.
            return packageInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    //获取app versionName
    fun getVersionName(context: Context): String {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Walks the installed packages and stops at the first name matching either of two fixed names;
     * false when none match.
     */
    fun isQqInstalled(context: Context): Boolean {
        val pifs = context.packageManager.getInstalledPackages(0)
        val str = pifs.toString()
        if (!TextUtils.isEmpty(str)) {
            for (i in pifs.indices) {
                val pi = pifs[i]
                val pn = pi.packageName
                // Either of the two listed package names counts as a match, ignoring case.
                if (pn.equals("com.tencent.qqlite", true) || pn.equals(
                        "com.tencent.mobileqq",
                        true
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 微信是否安装
     */
    fun isWeChatInstalled(context: Context): Boolean {
        var weChatInstall = false
        var i: Int
        val packageManager = context.packageManager
        //获取所有已安装程序的包信息
        val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0)
        // Linear scan with an exact, case-sensitive comparison, unlike the case-insensitive match
        // above; the loop breaks on the first hit.
        i = 0
        while (i < pinfo.size) {
            if (pinfo[i].packageName == "com.tencent.mm") {
                weChatInstall = true
                break
            }
            i++
        }
        return weChatInstall
    }
}
