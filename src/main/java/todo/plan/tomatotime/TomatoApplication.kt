/*
 * Sets up the app's process-wide services when the process starts, and holds analytics back until
 * privacy consent. onCreate first publishes the Application through SdkInitializer. It then
 * initialises preferences, network, guide preferences, database, the key-value store and the other
 * helpers in a fixed order. If consent is already stored, analytics start at once. Otherwise a
 * local broadcast receiver waits for ACTION_AUTHORIZED, checks the stored flag again and starts
 * analytics the first time it is true.
 */
package todo.plan.tomatotime

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.guide.GuidePrefs
import app.setup.SdkInitializer
import cn.nt.lib.analytics.NTAnalytics
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import todo.plan.tomatotime.activity.widget.statistics.extend.Global
import todo.plan.tomatotime.database.TodolistDatabase
import todo.plan.tomatotime.network.TodolistNetwork
import todo.plan.tomatotime.views.DefaultRefreshStyle

class TomatoApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Set before anything else, because code such as SoundEffectPlayer reads
        // SdkInitializer.application and returns early while it is null.
        SdkInitializer.application = this
        TomatoPreferences.initPreferences(this)
        TodolistNetwork.init(this)
        GuidePrefs.init(this)
        TodolistDatabase.init(this)
        MMKV.initialize(this)
        Global.init()
        Utils.init(this)
        DefaultRefreshStyle.applyDefaultRefreshCreators()

        // Analytics start only once the user has agreed to the privacy policy: now, or when
        // SplashActivity says the user has answered.
        if (TomatoPreferences.isAuthorized()) {
            startAnalytics()
        } else {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Refusing the second privacy dialog is broadcast too, with the flag left false.
                    if (TomatoPreferences.isAuthorized()) {
                        // The receiver is unregistered and the field cleared before starting, so
                        // analytics start at most once even if the broadcast repeats.
                        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
                        consentReceiver = null
                        startAnalytics()
                    }
                }
            }
            consentReceiver = receiver
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter(ACTION_AUTHORIZED))
        }
    }

    /** Waits for the user's consent (see onCreate); null once consent is given. */
    private var consentReceiver: BroadcastReceiver? = null

    override fun onTerminate() {
        // The platform calls onTerminate only in emulated processes, so on a device the receiver
        // lasts until the process ends.
        consentReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        super.onTerminate()
    }

    private fun startAnalytics() {
        // The last argument passes the stored VIP flag as 1 or 0, read at the moment analytics
        // start.
        NTAnalytics.init(
            this, SdkInitializer.analyticsAppId, SdkInitializer.analyticsAppKey,
            SdkInitializer.getChannel(), if (TomatoPreferences.isVip) 1 else 0
        )
    }

    companion object {
        /** Sent (local broadcast) by SplashActivity when the user has answered the privacy dialog. */
        const val ACTION_AUTHORIZED = "com.nineton.browser.action.ACTION_AUTHORIZED"
    }
}
