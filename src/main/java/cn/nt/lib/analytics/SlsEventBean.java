/*
 * A plain public-field record that SlsUploader batches through SlsBatch, both to send and to keep
 * as JSON.
 */
package cn.nt.lib.analytics;

/**
 * One custom event for the SLS log (NTAnalytics.reportSls). params holds the event's data as JSON.
 */
public final class SlsEventBean {
    public String uid;
    public String eventId;
    public int isLogin;
    /** Epoch seconds. */
    public long time;
    public String params;
}
