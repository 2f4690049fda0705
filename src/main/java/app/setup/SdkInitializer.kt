package app.setup

import android.app.Application
import app.data.AppUtils

/**
 * App-wide settings and the Application, filled by [todo.plan.tomatotime.TomatoApplication].
 */
object SdkInitializer {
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
}
