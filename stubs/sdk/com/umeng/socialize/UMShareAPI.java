/*
 * Stand-in for Umeng's social SDK (com.umeng.socialize, not served): sign-in through QQ and other
 * platforms. The real SDK hands over to the platform's app and Umeng's servers, neither of which is
 * here, so every sign-in reports failure to the caller's listener.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * The config is kept but never read, so requiring authorization first changes nothing here,
     * unlike Umeng's SDK.
     */
    public void setShareConfig(UMShareConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    /** Asks the platform for the user's info: no platform can be reached, so it fails. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                new IllegalStateException(platform + " 登录不可用"));
    }

    /** Results of the platform's screens; none is ever started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
