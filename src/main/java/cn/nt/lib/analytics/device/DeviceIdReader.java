/*
 * Never returns null and never throws. A null context, a missing value and any exception from the
 * lookup all produce the same empty result, so callers cannot tell these cases apart.
 */
package cn.nt.lib.analytics.device;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the device's own id (ANDROID_ID); "" when the device gives none.
 */
public final class DeviceIdReader {
    private DeviceIdReader() {
    }

    public static String readDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }
}
