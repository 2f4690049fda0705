/*
 * Stand-in for Umeng's analytics (com.umeng.analytics.MobclickAgent): the real SDK reports events
 * and page times to Umeng's servers, which these machines can't reach. This one writes them to the
 * log, and only once the app has started Umeng (UMConfigure.init, after the user's consent).
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        record("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("event " + eventId + " label=" + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> properties) {
        record("event " + eventId + " " + properties);
    }

    public static void onPageStart(String page) {
        record("page start " + page);
    }

    public static void onPageEnd(String page) {
        record("page end " + page);
    }

    public static void onResume(Context context) {
        record("resume " + (context == null ? null : context.getClass().getSimpleName()));
    }

    public static void onPause(Context context) {
        record("pause " + (context == null ? null : context.getClass().getSimpleName()));
    }

    private static void record(String what) {
        if (UMConfigure.isInit()) {
            Log.d(TAG, what);
        }
    }
}
