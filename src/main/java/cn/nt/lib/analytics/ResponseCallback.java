/*
 * Handles the OkHttp replies for analytics requests. It reads the body once and caches a positive
 * ztid from the server when none is stored. It then maps the same body onto the caller's response
 * class and reports success only when code is 1. A network failure passes the IOException message
 * to the caller. Any exception thrown while handling a reply, including one from the caller's
 * callback, is printed and swallowed.
 */
package cn.nt.lib.analytics;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ResponseCallback<T extends AnalyticsCommonBean> implements Callback {
    public final UploadCallback<T> callback;
    public final Class<T> responseClass;

    public ResponseCallback(UploadCallback<T> callback, Class<T> clz) {
        this.callback = callback;
        this.responseClass = clz;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull final IOException e) {
        try {
            if (callback != null) {
                callback.onFailure(e.getMessage());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        try {
            // Non-2xx responses and responses without a body report "上传失败" through
            // onFailure.
            if (response.body() != null && response.isSuccessful()) {
                // body().string() consumes the stream, so the text is read once and then parsed
                // twice.
                String string = response.body().string();
                TokenResponse tokenResponse = GsonUtils.fromJson(string, TokenResponse.class);
                // A ztid is taken only when none is stored and it parses to a positive integer.
                // For example, "42" is cached in prefs and in the file, and "0" is ignored.
                if (TextUtils.isEmpty(AnalyticsPrefs.getInstance().getZtid()) &&
                        tokenResponse != null && tokenResponse.data != null
                        && tokenResponse.data.ztid != null && Integer.parseInt(tokenResponse.data.ztid) > 0) {
                    // 缓存此次ztid
                    AnalyticsPrefs.getInstance().setZtid(tokenResponse.data.ztid);
                    // 向文件写入当前ztid
                    NtDeviceIdFileUtils.writeDeviceId2File(AppContextHolder.appContext, tokenResponse.data.ztid);
                }
                final T t = GsonUtils.fromJson(string, responseClass);
                if (callback != null) {
                    if (t != null) {
                        // A null parse or any code other than 1 falls through to onFailure with
                        // "上传失败".
                        if (t.code == 1) {
                            callback.onSuccess(t);
                            return;
                        }
                    }
                    callback.onFailure("上传失败");
                }
            } else if (callback != null) {
                callback.onFailure("上传失败");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
