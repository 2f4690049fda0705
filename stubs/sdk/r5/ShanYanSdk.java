/*
 * Stand-in for the one-click login SDK (ShanYan; the app names its manager r5.ShanYanSdk): the real
 * SDK asks the mobile carrier for the SIM's number and a login token, which can't be had here. Every
 * login it is asked for reports failure to the listener.
 */
package r5;

import android.os.Handler;
import android.os.Looper;

public final class ShanYanSdk {
    /** The code a successful login carries; this stand-in never sends it. */
    public static final int CODE_SUCCESS = 1000;
    /** The code sent when no carrier login is possible. */
    public static final int CODE_UNAVAILABLE = 1001;

    private static final ShanYanSdk INSTANCE = new ShanYanSdk();

    /** Told the outcome of a one-click login: a code and the SDK's text (JSON on success). */
    public interface LoginListener {
        void onResult(int code, String result);
    }

    private ShanYanSdk() {
    }

    public static ShanYanSdk getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the listener for the login that is under way and, as no carrier can be asked, tells it
     * that the login failed (on the main thread, after the caller has returned).
     */
    public void setLoginListener(LoginListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onResult(CODE_UNAVAILABLE, "一键登录不可用，请使用其他方式登录"));
    }
}
