/*
 * Process-wide static context and oaid flag that the analytics classes share.
 */
package cn.nt.lib.analytics;

import android.content.Context;

/**
 * 上下文.
 */
public final class AppContextHolder {

    public static Context appContext;
    public static boolean initOaid = true;
}
