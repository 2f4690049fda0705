/*
 * Each send first takes the kept events out of the preferences and appends any new one. If the
 * network is down or the request fails, it writes the whole batch back, so a failure drops nothing
 * and a success leaves those events out of the store. readSaved and writeSaved are called only
 * from static synchronized methods, so every change to the stored log holds the class lock.
 */
package cn.nt.lib.analytics;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends custom events (NTAnalytics.reportSls) to the analytics server's SLS endpoint. Events that
 * can't be sent are kept in the preferences (NT_ANALYTICS_SLS_LOG) and go with the next upload or
 * flush.
 */
public class SlsUploader {
    /**
     * Fixed at construction; while it is false, nothing is ever sent.
     */
    private final boolean enabled;

    public SlsUploader(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sends the event together with any kept ones. While uploading is off, the event is kept.
     */
    public void upload(SlsEventBean bean, SlsUploadCallback back) {
        // The event is kept and the callback is told right away that uploading is off.
        if (!enabled) {
            saveFailed(bean);
            if (back != null) {
                back.onFailure("上传未开启");
            }
            return;
        }
        // Kept events go first and the new one last. For example, two kept events plus a new one
        // go out as one batch of three, and on failure all three are appended back after anything
        // saved in the meantime.
        List<SlsEventBean> events = takeSaved();
        events.add(bean);
        send(events, back);
    }

    /**
     * Sends the kept events, if any.
     */
    public void flush() {
        if (!enabled) {
            return;
        }
        List<SlsEventBean> events = takeSaved();
        // An empty store sends nothing.
        if (!events.isEmpty()) {
            send(events, null);
        }
    }

    /**
     * Keeps an event for a later upload.
     */
    public static synchronized void saveFailed(SlsEventBean bean) {
        if (bean == null) {
            return;
        }
        List<SlsEventBean> events = readSaved();
        events.add(bean);
        writeSaved(events);
    }

    private static void send(final List<SlsEventBean> events, final SlsUploadCallback back) {
        if (!HttpHelper.isNetworkAvailable()) {
            // Offline, the batch goes straight back into the store and no request is made.
            saveAll(events);
            if (back != null) {
                back.onFailure("网络不可用");
            }
            return;
        }
        SlsBatch batch = new SlsBatch();
        batch.list = events;
        HttpHelper.send(HttpHelper.buildSlsRequest(batch), AnalyticsCommonBean.class, new UploadCallback<AnalyticsCommonBean>() {
            @Override
            public void onSuccess(AnalyticsCommonBean response) {
                if (back != null) {
                    back.onSuccess();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed request puts the whole batch back, including the new event. On success
                // nothing is rewritten, because takeSaved already cleared the store.
                saveAll(events);
                if (back != null) {
                    back.onFailure(msg);
                }
            }
        });
    }

    private static synchronized void saveAll(List<SlsEventBean> events) {
        List<SlsEventBean> saved = readSaved();
        saved.addAll(events);
        writeSaved(saved);
    }

    /**
     * Reads and clears the store in one locked step, so each kept event is handed to a single
     * sender.
     */
    private static synchronized List<SlsEventBean> takeSaved() {
        List<SlsEventBean> saved = readSaved();
        AnalyticsPrefs.getInstance().setSlsLog("");
        return saved;
    }

    private static List<SlsEventBean> readSaved() {
        String json = AnalyticsPrefs.getInstance().getSlsLog();
        SlsBatch batch = TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, SlsBatch.class);
        // An empty log or a batch without a list yields a new empty list. Callers always get their
        // own modifiable ArrayList.
        return batch == null || batch.list == null ? new ArrayList<>() : new ArrayList<>(batch.list);
    }

    private static void writeSaved(List<SlsEventBean> events) {
        SlsBatch batch = new SlsBatch();
        batch.list = events;
        AnalyticsPrefs.getInstance().setSlsLog(GsonUtils.toJson(batch));
    }
}
