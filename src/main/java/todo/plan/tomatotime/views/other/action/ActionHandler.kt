/*
 * Schedules runnables on one main-looper Handler shared by every implementer, tagging each post
 * with the implementer as its token. postDelayed and postImmediately both route into postAtTime,
 * so removeAllCallbacks later drops only this object's pending posts.
 */
package todo.plan.tomatotime.views.other.action

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

interface ActionHandler {

    companion object HandlerHolder {

        private val handler = Handler(Looper.getMainLooper())

        fun sharedHandler(): Handler = handler
    }

    val handler: Handler get() = HandlerHolder.sharedHandler()

    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean {
        // Negative delays clamp to 0, so postDelayed(r, -5) behaves like postImmediately.
        var result = delayMillis
        if (result < 0L) {
            result = 0L
        }
        return postAtTime(runnable, SystemClock.uptimeMillis() + result)
    }

    fun removeAllCallbacks() {
        HandlerHolder.sharedHandler().removeCallbacksAndMessages(this)
    }

    fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerHolder.sharedHandler().postAtTime(runnable, this, uptimeMillis)
    }

    fun postImmediately(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    fun removeCallbacks(runnable: Runnable) {
        // Not token-scoped: removes pending posts of this runnable whichever object posted them.
        HandlerHolder.sharedHandler().removeCallbacks(runnable)
    }

}
