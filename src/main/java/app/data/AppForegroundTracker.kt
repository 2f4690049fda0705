/*
 * Counts started activities through lifecycle callbacks and tells the optional listener when the
 * count leaves zero (foreground) or returns to it (background); it works only once registered on
 * the Application.
 */
package app.data

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AppForegroundTracker(val listener: OnAppStatusListener? = null) : Application.ActivityLifecycleCallbacks {

    /**
     * Activities currently between start and stop; e.g. two started and one stopped leaves 1, so
     * no background event fires.
     */
    private var startedCount = 0

    override fun onActivityStarted(activity: Activity) {
        startedCount++

        if (startedCount == 1)
            listener?.onAppForeground()
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--

        if (startedCount == 0)
            listener?.onAppBackground()

    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    interface OnAppStatusListener {
        fun onAppForeground()
        fun onAppBackground()
    }
}
