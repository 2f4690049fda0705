/*
 * Stand-in for Umeng's common SDK (com.umeng.commonsdk): the real one sends what it collects to
 * Umeng's servers, which these machines can't reach and which can't be pointed elsewhere. It only
 * records that the app started it (after the user's consent), so the analytics stand-in
 * (com.umeng.analytics.MobclickAgent) knows whether it may count anything.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean initialized;

    private UMConfigure() {
    }

    /** Starts the SDK; every later call only repeats the log line. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (context == null) {
            return;
        }
        initialized = true;
        Log.i("UMConfigure", "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }

    public static boolean isInit() {
        return initialized;
    }
}
