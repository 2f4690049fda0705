/*
 * Turns debug and error logging for the analytics code on or off with one static switch, which
 * starts on. Every message goes out under the tag NTAnalytics.
 */
package cn.nt.lib.analytics;

import android.util.Log;

public final class AnalyticsLog {
    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        AnalyticsLog.enabled = enabled;
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d("NTAnalytics", msg);
        }
    }

    public static void error(String tag, Throwable t) {
        if (enabled) {
            Log.e("NTAnalytics", tag, t);
        }
    }
}
