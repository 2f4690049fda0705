/*
 * Passes the sign-in type to Analytics.trackEvent under the event name login_success.
 */
package tracking

import app.data.Analytics

/** Records a finished sign-in with the way it was made (wechat, qq, sms, mobile). */
object LoginTracker {
    fun recordLogin(type: String) {
        Analytics.trackEvent("login_success", type)
    }
}
