/*
 * Mostly static facade of the SDK. preInit or preInitActivity store the Application context and
 * register lifecycle callbacks. init validates the app id, key, channel and vip status, stores
 * them, and then calls startStatistics. The user setters write to AnalyticsPrefs and also patch
 * the pending AnalyticsManager.currentEvent. report sends a one-off event built from
 * caller-supplied identifiers and bypasses the cache, while the instance method reportSls sends a
 * custom event through a fresh SlsUploader. The expected order is preInit in the Application, then
 * init; when preInit is skipped, init registers the callbacks itself.
 */
package cn.nt.lib.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

/**
 * 埋点.
 */
public class NTAnalytics {

    /**
     * Set through instance setters but held in static fields, so every NTAnalytics instance shares
     * them; reportSls reads them.
     */
    private static String eventId;
    private static String UID;
    private static int isLogin;
    private static boolean updateTest = false;
    /**
     * Read by reportBackgroundEvent; when false, back events are cached instead of uploaded.
     */
    private static boolean backstageReport = true;

    /**
     * 获取ztid
     */
    public static String getZtId() {
        // These getters read AnalyticsPrefs directly and return whatever was last stored.
        return AnalyticsPrefs.getInstance().getZtid();
    }

    /**
     * 获取ua
     */
    public static String getUaId() {
        return AnalyticsPrefs.getInstance().getUa();
    }

    /**
     * 获取IMEI/IDFA
     */
    public static String getIMEI() {
        return AnalyticsPrefs.getInstance().getDeviceId();
    }

    /**
     * 获取真实IMEI
     */
    public static String getRealIMEI() {
        return AnalyticsPrefs.getInstance().getRealImei();
    }

    /**
     * 获取AndroidID
     */
    public static String getAndroidId() {
        return AnalyticsPrefs.getInstance().getAndroidId();
    }

    /**
     * 获取OAID
     */
    public static String getOaid() {
        return AnalyticsPrefs.getInstance().getOaid();
    }

    /**
     * 获取渠道号
     */
    public static String getChannel() {
        return AnalyticsPrefs.getInstance().getChannel();
    }

    /**
     * 是否需要获取OAID
     *
     * @param result 是否需要获取OAID
     */
    public static void setInitOaid(boolean result) {
        AppContextHolder.initOaid = result;
    }

    /**
     * 设置错误时间
     *
     * @param time 错误时间
     */
    public static void setErrorTime(int time) {
        // In seconds; reportBackgroundEvent skips a back event when the previous one was less than
        // this long ago.
        ReportConfig.errorTime = time;
    }

    public void setUpdateTest(boolean update) {
        updateTest = update;
    }

    public static boolean isUpdateTest() {
        return updateTest;
    }

    /**
     * 是否允许后台上传
     *
     * @param is true允许
     */
    public static void setBackstageReport(boolean is) {
        backstageReport = is;
    }

    /**
     * 是否允许后台上传
     */
    public static boolean isBackstageReport() {
        return backstageReport;
    }

    /**
     * 获取版本号
     */
    public static String getVersionName() {
        // Kept equal to getVersionCode and to the sdk_version literal in report; all three are
        // hard-coded.
        return "1.3.5";
    }

    /**
     * 获取版本code
     */
    public static int getVersionCode() {
        return 135;
    }

    /**
     * 设置是否日志打印
     */
    public static void setDebug(boolean isDebug) {
        AnalyticsLog.setEnabled(isDebug);
    }

    /**
     * 初始化（必须在application中初始化）
     *
     * @param context 上下文
     * @param appId   appId
     * @param appKey  appKey
     * @param channel 渠道
     * @param is_vip  是否vip
     */
    public static void init(Context context, String appId, String appKey, String channel, int is_vip) {
        // checkInfo also stores the context when none was set, so init works without preInit.
        if (checkInfo(context, appId, appKey, channel, is_vip)) {
            startStatistics();
        }
    }

    /**
     * 预初始化（必须在application中进行）
     *
     * @param appContext 上下文
     */
    public static void preInit(Context appContext) {
        if (appContext == null) {
            return;
        }
        // A non-Application context is logged and not stored, so registration below happens only
        // if an earlier call stored an Application.
        if (appContext instanceof Application) {
            AppContextHolder.appContext = appContext;
        } else {
            AnalyticsLog.error("\u9884\u521d\u59cb\u5316\u5931\u8d25\uff0c\u8bf7\u5728application\u4e2d\u8fdb\u884c\u9884\u521d\u59cb\u5316", null);
        }
        try {
            AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
            // Set even when registration fails, so a later init skips its own registration and
            // clears the flag.
            analyticsManager.isPreInitDone = true;
            if (AnalyticsManager.isApplicationContext()) {
                analyticsManager.registerActivityCallbacks();
            } else {
                AnalyticsLog.error("\u521d\u59cb\u5316\u5931\u8d25\uff0c\u8bf7\u5728application\u4e2d\u521d\u59cb\u5316", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预初始化（Activity模式）
     *
     * @param appContext 上下文
     */
    public static void preInitActivity(Context appContext) {
        if (appContext == null) {
            return;
        }
        // Unlike preInit, any context is stored here, an Activity as its application context.
        // Callbacks are registered only if it is an Application.
        AppContextHolder.appContext = appContext instanceof Activity ? appContext.getApplicationContext() : appContext;
        try {
            AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
            // Set before the check so that registerActivityCallbacks, if init reaches it later,
            // registers nothing.
            analyticsManager.isActivityMode = true;
            if (AnalyticsManager.isApplicationContext()) {
                // Set only when the callbacks are actually registered, unlike in preInit.
                analyticsManager.isPreInitDone = true;
                ((Application) AppContextHolder.appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        analyticsManager.incrementActivityCount();

                        // 从后台回到前台时开始会话
                        if (analyticsManager.isInBackground()) {
                            try {
                                // In Activity mode a session starts only while the Activity given
                                // to analyticsProtectActivity exists and is not finishing;
                                // otherwise inBackground stays true and the next start tries
                                // again.
                                if (analyticsManager.isActivityMode) {
                                    if (analyticsManager.currentActivity != null && !analyticsManager.currentActivity.isFinishing()) {
                                        analyticsManager.startSession();
                                    }
                                } else {
                                    analyticsManager.startSession();
                                }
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
                        if (analyticsManager.getActivityCount() == 0) {
                            try {
                                if (analyticsManager.isActivityMode) {
                                    // Leaving with no protected Activity, or while it is
                                    // finishing, sends no back event and leaves inBackground
                                    // false, so the next start does not begin a new session.
                                    if (analyticsManager.currentActivity == null || analyticsManager.currentActivity.isFinishing()) {
                                        return;
                                    }
                                    analyticsManager.reportBackgroundEvent();
                                } else {
                                    analyticsManager.reportBackgroundEvent();
                                }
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
            } else {
                AnalyticsLog.error("\u521d\u59cb\u5316\u5931\u8d25\uff0c\u8bf7\u5728application\u4e2d\u521d\u59cb\u5316", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void analyticsProtectActivity(Activity activity) {
        try {
            // Only the callbacks registered by preInitActivity read currentActivity.
            AnalyticsManager.getInstance().currentActivity = activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param behavior       关键操作
     * @param app_version    应用版本号
     * @param appid          appid
     * @param imei           设备标识
     * @param channel        渠道
     * @param uid            用户id
     * @param imeiRaw        imei，转 md5
     * @param androidIdRaw   androidId，转 md5
     * @param oaidRaw        oaid，转 md5
     * @param ua             ua
     * @param is_vip         是否vip
     * @param ztid           ztid
     */
    public static void report(String behavior, String app_version, String appid, String imei, String channel, String uid, String imeiRaw, String androidIdRaw, String oaidRaw, String ua, int is_vip, String ztid) {
        try {
            if (TextUtils.isEmpty(behavior)) {
                AnalyticsLog.debug("\u64cd\u4f5c\u672a\u4f20\u5165");
                return;
            }
            // 采集设备信息
            long time = System.currentTimeMillis() / 1000;
            // Built entirely from the arguments and Build fields, not from AnalyticsPrefs or
            // currentEvent.
            ReportLog log = new ReportLog();
            log.appid = appid;
            log.system = "android";
            // The one imei argument fills both imei and idfa.
            log.imei = TextUtils.isEmpty(imei) ? "" : imei;
            log.idfa = TextUtils.isEmpty(imei) ? "" : imei;
            log.channel = channel;
            log.device = Build.MANUFACTURER + "-" + Build.MODEL;
            log.app_version = app_version;
            log.system_version = Build.VERSION.RELEASE;
            log.behavior = behavior;
            log.uid = TextUtils.isEmpty(uid) ? "" : uid;
            log.time_before = String.valueOf(time);
            log.time_happen = String.valueOf(time);
            log.sdk_version = "135";
            if (TextUtils.isEmpty(imeiRaw)) {
                log.imei_o = "";
            } else {
                log.imei_o = HashUtils.md5Hex(imeiRaw);
            }
            if (TextUtils.isEmpty(androidIdRaw)) {
                log.android_id = "";
            } else {
                log.android_id = HashUtils.md5Hex(androidIdRaw);
            }
            // Here the oaid field receives the hash of oaidRaw, whereas uploadEvent's refill puts
            // the raw stored oaid into oaid and its hash into oaid_md5.
            if (TextUtils.isEmpty(oaidRaw)) {
                log.oaid = "";
            } else {
                log.oaid = HashUtils.md5Hex(oaidRaw);
            }
            log.ua = ua;
            log.is_vip = is_vip;
            log.tag = 1;
            log.ztid = ztid;

            AnalyticsLog.debug(log.toString());
            // No callback is passed and nothing here caches the event, so a failed send is not
            // retried by this class.
            HttpHelper.send(HttpHelper.buildReportRequest(log), TokenResponse.class, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置当前用户id
     */
    public static void setUserId(String userId) {
        // An empty id is ignored; clearUserId is the way to reset the id.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Returns without effect until preInit, preInitActivity or init has stored a context, the
        // same as setVip and clearUserId.
        if (AppContextHolder.appContext == null) {
            return;
        }
        AnalyticsPrefs.getInstance().setUserId(userId);
        // Also patched into the pending event, so the next back or crash report carries the new
        // id.
        ReportLog currentEvent = AnalyticsManager.getInstance().currentEvent;
        if (currentEvent != null) {
            currentEvent.uid = userId;
        }
    }

    /**
     * 设置当前用户vip
     */
    public static void setVip(int is_vip) {
        if (AppContextHolder.appContext == null) {
            return;
        }
        AnalyticsPrefs.getInstance().setVip(is_vip);
        ReportLog currentEvent = AnalyticsManager.getInstance().currentEvent;
        if (currentEvent != null) {
            currentEvent.is_vip = is_vip;
        }
    }

    /**
     * 清除当前用户id
     */
    public static void clearUserId() {
        if (AppContextHolder.appContext == null) {
            return;
        }
        AnalyticsPrefs.getInstance().setUserId("");
        ReportLog currentEvent = AnalyticsManager.getInstance().currentEvent;
        if (currentEvent != null) {
            currentEvent.uid = "";
        }
    }

    /**
     * 核心启动逻辑：未预初始化时注册生命周期监听
     */
    private static void startStatistics() {
        try {
            AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
            // Runs on every init, before the registration decision.
            DeviceIdHelper.initDeviceIds();
            // A true flag means a pre-init step ran, and preInit sets it even when it could not
            // register; clearing it lets a second init register.
            if (!analyticsManager.isPreInitDone) {
                if (AnalyticsManager.isApplicationContext()) {
                    analyticsManager.registerActivityCallbacks();
                } else {
                    AnalyticsLog.error("\u521d\u59cb\u5316\u5931\u8d25\uff0c\u8bf7\u5728application\u4e2d\u521d\u59cb\u5316", null);
                }
            } else {
                analyticsManager.isPreInitDone = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SLS上报
     */
    public void reportSls(Context context, Map<String, Object> data, SlsUploadCallback back) {
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        String eventId = getEventId();
        String UID = getUID();
        int isLogin = getIsLogin();
        SlsEventBean bean = new SlsEventBean();
        // Each call replaces the manager's uploader with one built from the current
        // isUploadEnabled value; the lifecycle callbacks flush the latest one.
        analyticsManager.uploader = new SlsUploader(analyticsManager.isUploadEnabled);

        try {
            bean.uid = UID;
            bean.eventId = eventId;
            bean.isLogin = isLogin;
            bean.time = System.currentTimeMillis() / 1000;
            bean.params = GsonUtils.toJson(data);
            analyticsManager.uploader.upload(bean, back);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while filling or uploading the bean hands it to
            // SlsUploader.saveFailed.
            SlsUploader.saveFailed(bean);
        }
    }

    private static String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        NTAnalytics.eventId = eventId;
    }

    private static String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        NTAnalytics.UID = UID;
    }

    private static Integer getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(Integer isLogin) {
        NTAnalytics.isLogin = isLogin;
    }

    private static boolean checkInfo(Context context, String appId, String appKey, String channel, int is_vip) {
        if (context == null) {
            AnalyticsLog.error("context is null", null);
            return false;
        }
        // A context already stored by preInit is kept; an Activity is reduced to its application
        // context.
        if (AppContextHolder.appContext == null) {
            if (context instanceof Activity) {
                AppContextHolder.appContext = context.getApplicationContext();
            } else {
                AppContextHolder.appContext = context;
            }
        }
        // Validation fails before anything is written to AnalyticsPrefs, so a rejected init leaves
        // the stored ids unchanged.
        if (TextUtils.isEmpty(appId)) {
            AnalyticsLog.error("appid is empty", null);
            return false;
        }
        if (TextUtils.isEmpty(appKey)) {
            AnalyticsLog.error("appKey is empty", null);
            return false;
        }
        AnalyticsPrefs prefs = AnalyticsPrefs.getInstance();
        // App id and key are written through the shared editor with commit; channel and vip go
        // through setters, and channel is not checked.
        prefs.editor.putString("NT_ANALYTICS_APPID", appId);
        prefs.editor.commit();
        prefs = AnalyticsPrefs.getInstance();
        prefs.editor.putString("NT_ANALYTICS_APPKEY", appKey);
        prefs.editor.commit();
        AnalyticsPrefs.getInstance().setChannel(channel);
        AnalyticsPrefs.getInstance().setVip(is_vip);
        return true;
    }
}
