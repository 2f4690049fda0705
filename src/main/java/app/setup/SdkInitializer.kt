/*
 * A process-wide holder for the Application reference, the non-VIP limits and the third-party
 * keys. It also starts Umeng when asked.
 */
package app.setup

import android.app.Application
import app.data.AppUtils
import com.umeng.commonsdk.UMConfigure

/**
 * App-wide settings and the Application, filled by [todo.plan.tomatotime.TomatoApplication].
 */
object SdkInitializer {
    /**
     * Stays null until the application sets it. getChannel passes it on exactly as it is.
     */
    var application: Application? = null

    /** Limits for a user without VIP. */
    val default = Defaults()

    class Defaults {
        /** The most to-dos a non-VIP user may keep. */
        var limit: Int? = 30
    }

    /** The shortest focus, in minutes, that is saved as a record. */
    fun getMode(): Int = 1

    /** The channel the app was published through, sent with a pay order. */
    fun getChannel(): String? = AppUtils.getUmengChannel(application)

    /** Umeng's app key (issued with the Umeng account; a placeholder here). */
    var umengAppKey = "YOUR_UMENG_APP_KEY"

    /** The app id and key of the analytics library cn.nt.lib.analytics (placeholders here). */
    var analyticsAppId = "YOUR_ANALYTICS_APP_ID"
    var analyticsAppKey = "YOUR_ANALYTICS_APP_KEY"

    /** Starts Umeng; only after the user's consent (MainActivity calls it on every launch then). */
    fun initUmeng(application: Application) {
        // The channel comes from the application argument, not the stored field, so this works
        // even before that field is set. The last argument is null, so no push secret is given.
        UMConfigure.init(
            application, umengAppKey, AppUtils.getUmengChannel(application),
            UMConfigure.DEVICE_TYPE_PHONE, null
        )
    }
}
