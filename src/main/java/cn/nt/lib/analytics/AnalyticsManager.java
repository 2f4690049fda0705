/*
 * Tracks whether the app is in the foreground through Activity lifecycle callbacks, and turns that
 * into open, back and crash events for the report endpoint. When the started-Activity count falls
 * back to zero, currentEvent is reused or rebuilt as a back event. A return to the foreground runs
 * startSession, and its first call also installs CrashHandler. uploadEvent sends a batch of
 * today's cached events when any exist, and otherwise sends the single event. It falls back to
 * writing the event into the JSON log kept in AnalyticsPrefs when the network is down or, on the
 * single-event path, when the event lacks an app id or a needed oaid. sessionStartTime,
 * lastActiveTime and inBackground carry state from one of these steps to the next.
 */
package cn.nt.lib.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 单例，管理统计 SDK 的生命周期（开启/关闭）和业务流程（上报/缓存/会话）.
 */
public class AnalyticsManager {
    /**
     * Created lazily by getInstance under a lock on the class object.
     */
    private static AnalyticsManager instance;

    /**
     * Replaced by NTAnalytics.reportSls on each call; the lifecycle callbacks flush whichever
     * uploader is current when the app returns to the foreground, and skip it while it is null.
     */
    public SlsUploader uploader;

    // 是否已执行预初始化
    public boolean isPreInitDone = false;
    // 是否启用Activity模式监听
    public boolean isActivityMode = false;
    // 当前页面
    public Activity currentActivity = null;
    // 前台 Activity 计数（用于判断应用状态）
    private int activityCount = 0;
    // 应用是否处于后台
    private boolean inBackground = true;
    // 是否允许上传
    public boolean isUploadEnabled = true;
    // 当前事件
    public ReportLog currentEvent;
    // 会话开始时间（用于记录 Session 时长）
    private long sessionStartTime = 0;
    // 最后一次后台上报时间（用于防抖）
    private long lastActiveTime = 0;

    /**
     * 私有构造函数-禁止外部分配
     */
    private AnalyticsManager() {
    }

    /**
     * 获取单例实例
     *
     * @return AnalyticsManager
     */
    public static AnalyticsManager getInstance() {
        // Double-checked creation: the outer test skips the lock once the instance exists.
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    /**
     * 检查当前上下文是否为 Application.
     */
    public static boolean isApplicationContext() {
        // True only after preInit, preInitActivity or init has stored an Application;
        // registerActivityCallbacks casts to Application, and its shown callers check this first.
        return AppContextHolder.appContext instanceof Application;
    }

    /**
     * 核心职责：注册全局监听，用于跨越 Activity 界限捕获“应用进入后台”的行为
     */
    public final void registerActivityCallbacks() {
        // Skipped in Activity mode, because preInitActivity registers its own callbacks and would
        // otherwise be doubled.
        if (!isActivityMode) {
            AnalyticsManager analyticsManager = AnalyticsManager.getInstance();

            ((Application) AppContextHolder.appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // A non-empty stored log means events from an earlier run, a crash or a failed
                    // send are waiting; uploadEvent(null) sends them as a batch without adding a
                    // new event.
                    if (!TextUtils.isEmpty(AnalyticsPrefs.getInstance().getLog())) {
                        analyticsManager.uploadEvent(null);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    analyticsManager.incrementActivityCount();

                    // 从后台回到前台时开始会话
                    if (analyticsManager.isInBackground()) {
                        // inBackground starts true, so the very first Activity start also runs
                        // startSession.
                        try {
                            analyticsManager.startSession();
                            // The uploader exists only after reportSls has run at least once.
                            if (analyticsManager.uploader != null) {
                                analyticsManager.uploader.flush();
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    analyticsManager.decrementActivityCount();
                    // Zero means the last started Activity has stopped, so the app has left the
                    // foreground.
                    if (analyticsManager.getActivityCount() == 0) {
                        try {
                            analyticsManager.reportBackgroundEvent();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    /**
     * 尝试结束当前会话（计算时长并上报）
     * 通常在 App 切入后台时调用
     */
    public void reportBackgroundEvent() {
        // Set before the debounce check, so the next start still begins a session even when this
        // report is skipped.
        inBackground = true;
        long currentTime = System.currentTimeMillis() / 1000;
        // Debounce in seconds: with errorTime 5 and lastActiveTime 1000, a stop at 1003 is skipped
        // (3 < 5) and one at 1005 reports. lastActiveTime starts at 0, so the first stop always
        // passes.
        if ((currentTime - lastActiveTime) >= ReportConfig.errorTime) {
            lastActiveTime = System.currentTimeMillis() / 1000;
            // The existing event keeps its device and user fields; only behavior, times and ztid
            // change, and time_before carries the session start, so the event spans from session
            // start to now.
            if (currentEvent != null && !TextUtils.isEmpty(currentEvent.appid)) {
                currentEvent.behavior = "back";
                currentEvent.time_before = sessionStartTime + "";
                currentEvent.time_happen = String.valueOf(currentTime);
                currentEvent.ztid = AnalyticsPrefs.getInstance().getZtid();
            } else {
                // Built fresh when there is no event yet or it has no app id.
                currentEvent = DeviceIdHelper.buildReportLog("back", sessionStartTime, currentTime);
            }

            // oaid已获取或无需oaid、appid不为空且开启了后台上报时直接上报，否则缓存
            if ((!TextUtils.isEmpty(currentEvent.oaid) || AnalyticsPrefs.getInstance().getOaidSupport() == 0) &&
                    !TextUtils.isEmpty(currentEvent.appid) && NTAnalytics.isBackstageReport()) {
                uploadEvent(currentEvent);
            } else {
                // Also cached when setBackstageReport(false) was called, so back events wait for a
                // later flush.
                saveToCache(currentEvent);
            }
        }
    }

    /**
     * Package-private accessors for the lifecycle callbacks registered here and in
     * NTAnalytics.preInitActivity.
     */
    int getActivityCount() {
        return activityCount;
    }

    void incrementActivityCount() {
        activityCount++;
    }

    void decrementActivityCount() {
        activityCount--;
    }

    boolean isInBackground() {
        return inBackground;
    }

    /**
     * 开始会话
     * 首次启动时创建open事件并安装崩溃捕获；
     * 距上次后台上报超过30秒时上报新的open事件；
     * 否则补报可能存在的缓存事件
     */
    public void startSession() {
        // Cleared first so that further onActivityStarted calls while in the foreground do not
        // start another session.
        inBackground = false;
        // sessionStartTime is 0 only before the first session in this process; every later call
        // takes the else branch.
        if (sessionStartTime == 0) {
            AnalyticsLog.debug("app start");
            long currentTime = System.currentTimeMillis() / 1000;
            sessionStartTime = currentTime;
            currentEvent = DeviceIdHelper.buildReportLog("open", currentTime, currentTime);
            CrashHandler crashHandler = CrashHandler.getInstance();
            // The previous default handler is kept so that CrashHandler can pass the crash on
            // after recording it.
            crashHandler.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
            // On a crash the current event is turned into a crash event and cached rather than
            // uploaded; onActivityCreated or a later session sends it.
            CrashHandler.getInstance().crashCallback = new CrashCallback() {
                @Override
                public void onCrash() {
                    AnalyticsLog.debug("save crash");
                    long crashTime = System.currentTimeMillis() / 1000;
                    if (currentEvent != null) {
                        currentEvent.behavior = "crash";
                        currentEvent.time_before = sessionStartTime + "";
                        currentEvent.time_happen = String.valueOf(crashTime);
                    } else {
                        currentEvent = DeviceIdHelper.buildReportLog("crash", sessionStartTime, crashTime);
                    }
                    recordEvent(currentEvent);
                }
            };
            // When the oaid is missing while oaid support is nonzero, or the app id is missing,
            // the open event is cached with a fresh time_happen; uploadEvent's batch path later
            // fills those fields from AnalyticsPrefs.
            if (TextUtils.isEmpty(currentEvent.oaid) && AnalyticsPrefs.getInstance().getOaidSupport() != 0) {
                long time = System.currentTimeMillis() / 1000;
                currentEvent.time_happen = String.valueOf(time);
                saveToCache(currentEvent);
                return;
            }
            if (TextUtils.isEmpty(currentEvent.appid)) {
                long time = System.currentTimeMillis() / 1000;
                currentEvent.time_happen = String.valueOf(time);
                saveToCache(currentEvent);
                return;
            }
            uploadEvent(currentEvent);
        } else {
            long currentTime = System.currentTimeMillis() / 1000;
            // Each return to the foreground restarts the session clock, so the next back event
            // measures only this stay.
            sessionStartTime = currentTime;
            // 距离上次后台上报超过30秒，视为新的一次启动/回前台
            if ((currentTime - lastActiveTime) > 30) {
                // Example: a back report at 1000 sets lastActiveTime to 1000; a start at 1040 (40
                // > 30) builds a new open event, while a start at 1020 takes the else branch and
                // keeps the existing currentEvent.
                currentEvent = DeviceIdHelper.buildReportLog("open", currentTime, currentTime);
                if (TextUtils.isEmpty(currentEvent.oaid) && AnalyticsPrefs.getInstance().getOaidSupport() != 0) {
                    saveToCache(currentEvent);
                    return;
                }
                if (TextUtils.isEmpty(currentEvent.appid)) {
                    saveToCache(currentEvent);
                    return;
                }
                uploadEvent(currentEvent);
            } else {
                // A quick return reuses the previous event, so its later back report carries the
                // refreshed sessionStartTime; cached events are sent only if some are from today.
                if (!TextUtils.isEmpty(currentEvent.appid)) {
                    ReportBatch cached = getRecentCachedEvents();
                    if (cached != null) {
                        if (cached.list != null && !cached.list.isEmpty()) {
                            uploadEvent(null);
                        }
                    }
                }
            }
        }
    }

    /**
     * 上报事件
     * 有网络时：若存在当日缓存，则连同当前事件批量上报；否则单独上报当前事件。
     * 无网络、条件不满足或上报失败时，将事件存入缓存。
     *
     * @param event 事件
     */
    public final <T extends AnalyticsCommonBean> void uploadEvent(ReportLog event) {
        // With no network the event goes straight to the cache; a null event, as in a flush-only
        // call, does nothing.
        if (!HttpHelper.isNetworkAvailable()) {
            if (event != null) {
                saveToCache(event);
            }
            return;
        }

        // Only cached events stamped after today's UTC+8 midnight count here.
        ReportBatch recentEvents = getRecentCachedEvents();
        if (recentEvents != null) {
            if (recentEvents.list != null && !recentEvents.list.isEmpty()) {
                try {
                    // Nothing is sent until an app id is stored in AnalyticsPrefs and either an
                    // oaid is stored or oaid support is 0.
                    if (!TextUtils.isEmpty(AnalyticsPrefs.getInstance().getAppId())
                            && (!TextUtils.isEmpty(AnalyticsPrefs.getInstance().getOaid()) || AnalyticsPrefs.getInstance().getOaidSupport() == 0)) {
                        AnalyticsLog.debug("\u6709\u7f51\u7edc\uff0c\u627e\u5230\u7f13\u5b58\u65e5\u5fd7\u6570\u4e3a\uff1a" + recentEvents.list.size());
                    } else {
                        return;
                    }
                    if (recentEvents.list != null) {
                        for (int i = 0; i < recentEvents.list.size(); i++) {
                            // Cached events saved before the app id or oaid were known get every
                            // identity field refilled from AnalyticsPrefs, with tag set to 1;
                            // events that already had both keep their own values.
                            if ((TextUtils.isEmpty(recentEvents.list.get(i).appid) && !TextUtils.isEmpty(AnalyticsPrefs.getInstance().getAppId()))
                                    || (TextUtils.isEmpty(recentEvents.list.get(i).oaid) && !TextUtils.isEmpty(AnalyticsPrefs.getInstance().getOaid()))) {
                                recentEvents.list.get(i).channel = AnalyticsPrefs.getInstance().getChannel();
                                recentEvents.list.get(i).is_vip = AnalyticsPrefs.getInstance().getVip();
                                recentEvents.list.get(i).appid = AnalyticsPrefs.getInstance().getAppId();
                                recentEvents.list.get(i).imei = AnalyticsPrefs.getInstance().getDeviceId();
                                recentEvents.list.get(i).idfa = AnalyticsPrefs.getInstance().getDeviceId();
                                recentEvents.list.get(i).uid = AnalyticsPrefs.getInstance().getUserId();
                                if (TextUtils.isEmpty(AnalyticsPrefs.getInstance().getRealImei())) {
                                    recentEvents.list.get(i).imei_o = "";
                                } else {
                                    recentEvents.list.get(i).imei_o = HashUtils.md5Hex(AnalyticsPrefs.getInstance().getRealImei());
                                }
                                if (TextUtils.isEmpty(AnalyticsPrefs.getInstance().getAndroidId())) {
                                    recentEvents.list.get(i).android_id = "";
                                } else {
                                    recentEvents.list.get(i).android_id = HashUtils.md5Hex(AnalyticsPrefs.getInstance().getAndroidId());
                                }
                                recentEvents.list.get(i).oaid = AnalyticsPrefs.getInstance().getOaid();
                                if (TextUtils.isEmpty(AnalyticsPrefs.getInstance().getOaid())) {
                                    recentEvents.list.get(i).oaid_md5 = "";
                                } else {
                                    recentEvents.list.get(i).oaid_md5 = HashUtils.md5Hex(AnalyticsPrefs.getInstance().getOaid());
                                }
                                recentEvents.list.get(i).ua = AnalyticsPrefs.getInstance().getUa();
                                recentEvents.list.get(i).tag = 1;
                                recentEvents.list.get(i).ztid = AnalyticsPrefs.getInstance().getZtid();
                            }
                        }
                        // The new event is appended after the refill loop, so its own fields are
                        // never overwritten.
                        if (event != null) {
                            recentEvents.list.add(event);
                        }
                        // Storage is cleared before sending. Events saved while the request is in
                        // flight are kept alongside the batch if onFailure restores it.
                        AnalyticsPrefs.getInstance().setLog("");
                        // Storage was emptied just above, so cached entries from before today,
                        // which getRecentCachedEvents left out, are not written back even when the
                        // request fails.
                        HttpHelper.send(HttpHelper.buildBatchRequest(recentEvents), AnalyticsCommonBean.class, new UploadCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                AnalyticsLog.debug("onSuccess : " + result.toString());
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                AnalyticsLog.debug("onFailure : " + errorMsg);
                                // A failed batch is written back whole, together with whatever the
                                // store held at that moment.
                                String storedJson = AnalyticsPrefs.getInstance().getLog();
                                ReportBatch stored = TextUtils.isEmpty(storedJson) ? null : GsonUtils.fromJson(storedJson, ReportBatch.class);
                                if (stored != null && stored.list != null) {
                                    // Entries saved while the request was in flight go after the
                                    // failed batch, which keeps its order.
                                    recentEvents.list.addAll(stored.list);
                                }
                                AnalyticsPrefs.getInstance().setLog(GsonUtils.toJson(recentEvents));
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only the passed event is cached again on this path.
                    if (event != null) {
                        saveToCache(event);
                    }
                }
                return;
            }
        }

        // Reached when no event from today is cached; a flush-only call ends here.
        if (event == null) {
            return;
        }
        // This single-event path checks the event's own fields, while the batch path checks
        // AnalyticsPrefs.
        if (TextUtils.isEmpty(event.appid)) {
            saveToCache(event);
            return;
        }
        if (TextUtils.isEmpty(event.oaid) && AnalyticsPrefs.getInstance().getOaidSupport() != 0) {
            saveToCache(event);
            return;
        }

        HttpHelper.send(HttpHelper.buildReportRequest(event), TokenResponse.class, new UploadCallback() {
            @Override
            public void onSuccess(Object result) {
                AnalyticsLog.debug("onSuccess : " + result.toString());
            }

            @Override
            public void onFailure(String errorMsg) {
                AnalyticsLog.debug("onFailure : " + errorMsg);
                // A failed single send joins the cache and goes out with the next batch.
                recordEvent(event);
            }
        });
    }

    /**
     * Returns a new batch holding the same ReportLog objects whose time_happen, in seconds, falls
     * after today's start, or null when none do. Using the worked example in getTodayStartMillis,
     * time_happen 57600 gives exactly 57,600,000 ms and is dropped by the strict comparison, while
     * 57601 is kept.
     */
    private static ReportBatch getRecentCachedEvents() {
        String cachedJson = AnalyticsPrefs.getInstance().getLog();
        if (TextUtils.isEmpty(cachedJson)) {
            return null;
        }
        ReportBatch oldBatch = GsonUtils.fromJson(cachedJson, ReportBatch.class);
        if (oldBatch == null || oldBatch.list == null || oldBatch.list.isEmpty()) {
            return null;
        }
        List<ReportLog> todayList = new ArrayList<>();
        long todayZeroMillis = getTodayStartMillis();
        int oneDayCacheLength = oldBatch.list.size();
        for (int i = 0; i < oneDayCacheLength; i++) {
            ReportLog event = oldBatch.list.get(i);
            // time_happen is stored as a seconds string, so it is scaled to milliseconds to match
            // the cut-off.
            long eventTime = Long.parseLong(event.time_happen) * 1000L;
            if (eventTime > todayZeroMillis) {
                todayList.add(event);
            }
        }
        if (todayList.isEmpty()) {
            return null;
        } else {
            ReportBatch todayBatch = new ReportBatch();
            todayBatch.list = todayList;
            return todayBatch;
        }
    }

    /**
     * 记录事件
     * 直接从 SP 读取旧数据 -> 反序列化 -> 追加新事件 -> 序列化 -> 存回 SP
     */
    public static void recordEvent(ReportLog event) {
        // Public entry used by the crash callback and the single-send failure path; it only
        // delegates.
        saveToCache(event);
    }

    /**
     * 将事件存入缓存，用于后续重试
     *
     * @param event 事件
     */
    private static void saveToCache(ReportLog event) {
        // Rewrites the whole JSON log each time: an empty store starts a one-element batch, and
        // otherwise the event is appended to the parsed batch.
        String oldJson = AnalyticsPrefs.getInstance().getLog();
        if (TextUtils.isEmpty(oldJson)) {
            ReportBatch newBatch = new ReportBatch();
            List<ReportLog> todayList = new ArrayList<>();
            todayList.add(event);
            newBatch.list = todayList;
            AnalyticsPrefs.getInstance().setLog(GsonUtils.toJson(newBatch));
        } else {
            ReportBatch oldBatch = GsonUtils.fromJson(oldJson, ReportBatch.class);
            // If the stored text parses to no batch, or to one without a list, nothing is written.
            if (oldBatch != null && oldBatch.list != null) {
                oldBatch.list.add(event);
                AnalyticsPrefs.getInstance().setLog(GsonUtils.toJson(oldBatch));
            }
        }
    }

    /**
     * 获取今日零点（东八区）的毫秒值
     */
    private static long getTodayStartMillis() {
        // A fixed +8 h offset is used instead of the device time zone, so the cut-off is the same
        // on every device.
        Date now = new Date();
        // Worked example: now = 97,200,000 ms (day 1, 03:00 UTC, 11:00 in UTC+8). The time of day
        // in UTC+8 is (now + 28,800,000) % 86,400,000 = 39,600,000; subtracting it gives 57,600,000,
        // which is 00:00 of day 1 in UTC+8.
        return now.getTime() - ((now.getTime() + 8L * 60L * 60L * 1000L) % (24L * 60L * 60L * 1000L));
    }
}
