/*
 * flush passes no callback, so only upload reports through these methods.
 */
package cn.nt.lib.analytics;

/**
 * Outcome of an SLS upload (NTAnalytics.reportSls). Not the same as ResponseCallback, which adapts
 * OkHttp results.
 */
public interface SlsUploadCallback {
    void onSuccess();

    void onFailure(String msg);
}
