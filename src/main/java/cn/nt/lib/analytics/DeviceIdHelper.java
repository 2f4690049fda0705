/*
 * Collects the device identifiers and request credentials that analytics uploads need, and caches
 * each one in AnalyticsPrefs. initDeviceIds runs the setup. It settles a device id, then decides
 * whether to fetch an OAID through the Mdid SDK, with a 10-second fallback timer. After that it
 * reads the channel, a one-time IMEI, the user agent, ANDROID_ID and the ztid. buildHeaders and
 * buildReportLog read those cached values at call time, so anything built before initDeviceIds
 * stores them carries the prefs defaults. Besides the prefs, the OAID callback and the timer share
 * the static oaidReady flag.
 */
package cn.nt.lib.analytics;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.nt.lib.analytics.device.DeviceIdReader;

import channel.ChannelProvider;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 设备信息帮助类
 */
public final class DeviceIdHelper {
    /**
     * 获取HttpRequest Header
     */
    public static okhttp3.Headers buildHeaders() {
        // Every request gets appid, the current Unix time in whole seconds and a token. For
        // example, 1700000123456 ms becomes the header value "1700000123".
        okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();
        builder.add("appid", AnalyticsPrefs.getInstance().getAppId());
        builder.add("timeStamp", System.currentTimeMillis() / 1000 + "");
        builder.add("token", buildToken());
        return builder.build();
    }

    /**
     * 初始化DeviceIds
     * 从SharedPreferences中获取或主动获取
     */
    public static void initDeviceIds() {
        // 设备ID
        String deviceId = AnalyticsPrefs.getInstance().getDeviceId();
        // 已缓存的OAID
        String oaid = AnalyticsPrefs.getInstance().getOaid();
        // 是否支持OAID，未知时为-1
        int isSupportOaid = AnalyticsPrefs.getInstance().getOaidSupport();
        // 当前版本号
        String appVersion = getAppVersion();
        // 曾经记录的版本号
        String oldVersion = AnalyticsPrefs.getInstance().prefs.getString("NT_ANALYTICS_APP_VERSION", "");

        // The device id is settled and committed before any OAID work, so reports built from the
        // uploads triggered below can read it from prefs.
        Context context = AppContextHolder.appContext;
        // A cached id wins. DeviceIdReader is asked only when none is stored, which keeps the id
        // stable across launches.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceIdReader.readDeviceId(context);
        }
        // 兜底：使用厂商+型号+时间戳
        if (TextUtils.isEmpty(deviceId)) {
            // 添加一个时间戳，防止出现同一型号设备生成的编号一致问题
            deviceId = String.format("unknown-%s-%s", getDeviceModel(), System.currentTimeMillis());
        }
        // 记录本次的设备ID，方便下次调用
        AnalyticsPrefs.getInstance().editor.putString("NT_ANALYTICS_DEVICE_ID", deviceId);
        // Committed before the OAID block, so the id is saved even if that block throws.
        AnalyticsPrefs.getInstance().editor.commit();

        // && binds tighter than ||. The fetch is skipped when an OAID is cached, when support is
        // known to be 0 and the app version is unchanged, or when OAID init is off. Example:
        // support 0, version moved from 1.0 to 1.1, no cached OAID, initOaid on. All three tests
        // fail and a fresh fetch runs.
        try {
            // 已有OAID、已确认不支持且版本号没变化、或未开启OAID初始化时，不再获取OAID
            if (!TextUtils.isEmpty(oaid) || isSupportOaid == 0 && appVersion.equals(oldVersion)
                    || !AppContextHolder.initOaid) {
                if (TextUtils.isEmpty(oaid) || !AppContextHolder.initOaid) {
                    // 清空OAID并标记为不支持
                    AnalyticsPrefs.getInstance().setOaid("");
                    // When no OAID is cached or initOaid is off, the skip branch stores "" with
                    // support 0. It then triggers one upload, with no pending-log check.
                    AnalyticsPrefs.getInstance().setOaidSupport(0);
                }
                AnalyticsManager.getInstance().uploadEvent(null);
                AnalyticsLog.debug("oaidHelper: 禁止初始化oaid");
            } else {
                // 记录当前版本号
                AnalyticsPrefs.getInstance().editor.putString("NT_ANALYTICS_APP_VERSION", appVersion);
                // The version is stored before any result arrives. A later launch with the same
                // version then takes the skip branch once support has been set to 0.
                AnalyticsPrefs.getInstance().editor.commit();

                // 尝试初始化OAID，获取OAID
                OaidClient helper = new OaidClient(new OaidClient.OaidCallback() {
                    // Marks the result as ready before storing it. A timer that finishes after
                    // this leaves the stored result alone.
                    @Override
                    public void onResult(String oaid) {
                        DeviceIdHelper.markOaidReady();

                        // 全0或空的OAID视为无效
                        if ((oaid.equals("00000000-0000-0000-0000-000000000000")
                                || oaid.equals("00000000000000000000000000000000"))
                                || TextUtils.isEmpty(oaid)) {
                            AnalyticsPrefs.getInstance().setOaid("");
                            AnalyticsPrefs.getInstance().setOaidSupport(0);
                        } else {
                            // A usable OAID sets support to 1 and caches the value, so the next
                            // launch takes the skip branch because an OAID is cached.
                            AnalyticsPrefs.getInstance().setOaidSupport(1);
                            // 缓存OAID
                            AnalyticsPrefs.getInstance().setOaid(oaid);
                        }

                        // 有缓存的日志时进行上报
                        if (!TextUtils.isEmpty(AnalyticsPrefs.getInstance().getLog())) {
                            // Uploads only when cached logs are waiting. The OAID state is already
                            // in prefs, so reports built from here on carry it.
                            AnalyticsManager.getInstance().uploadEvent(null);
                        }
                    }
                });

                // 初始化证书及OAID SDK
                try {
                    // isCertInit is tested and assigned in the same condition. InitCert runs only
                    // when the helper has no cert yet, and its result is kept on the helper. A
                    // failed cert only logs a warning, and InitSdk still runs.
                    if (!helper.isCertInit && !(helper.isCertInit = MdidSdkHelper.InitCert(context,
                            OaidClient.loadPemFromAsset(context, "com.nineton.oaid.cert.pem")))) {
                        Log.w("OaidHelper", "getDeviceIds: cert init failed");
                    }
                    // Sets the SDK's global timeout to 5000 ms, half of the 10-second fallback
                    // timer below.
                    MdidSdkHelper.setGlobalTimeout(5000L);
                    // helper is passed both as the source of the SDK log switch and as the
                    // listener for the result.
                    int code = MdidSdkHelper.InitSdk(context, helper.logEnabled, helper);
                    // 初始化失败时以空结果回调
                    IdSupplierImpl emptySupplier = new IdSupplierImpl();
                    // Each code that logs a failure hands helper an empty IdSupplierImpl through
                    // onSupport right away. The delayed-result code leaves the result to a later
                    // callback, and codes that are not listed only log.
                    if (code == 1008616) {
                        Log.w("OaidHelper", "cert not init or check not pass");
                        helper.onSupport(emptySupplier);
                    } else if (code == 1008612) {
                        Log.w("OaidHelper", "device not supported");
                        helper.onSupport(emptySupplier);
                    } else if (code == 1008613) {
                        Log.w("OaidHelper", "failed to load config file");
                        helper.onSupport(emptySupplier);
                    } else if (code == 1008611) {
                        Log.w("OaidHelper", "manufacturer not supported");
                        helper.onSupport(emptySupplier);
                    } else if (code == 1008615) {
                        Log.w("OaidHelper", "sdk call error");
                        helper.onSupport(emptySupplier);
                    } else if (code == 1008614) {
                        Log.i("OaidHelper", "result delay (async)");
                    } else if (code == 1008610) {
                        Log.i("OaidHelper", "result ok (sync)");
                    } else {
                        Log.w("OaidHelper", "getDeviceIds: unknown code: " + code);
                    }
                } catch (Exception e) {
                    // An exception here is only logged. The timer below still starts, so a failed
                    // SDK setup with no callback ends as unsupported after 10 seconds.
                    AnalyticsLog.error("NTAnalytics", e);
                }

                // 10s仍然没有回调时，按不支持OAID处理
                CountDownTimer timer = new CountDownTimer(10 * 1000L, 10 * 1000L) {
                    // The interval equals the total length, so the timer has a single 10-second
                    // tick, does no work in onTick and acts only in onFinish.
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // Does nothing once any result has arrived, even an empty one. Otherwise
                        // it marks the device unsupported if support is still undecided or no OAID
                        // is cached. Example: no callback after 10 s, support -1. Support becomes
                        // 0, OAID becomes "", and any cached logs are uploaded.
                        if (!isOaidReady()) {
                            if (AnalyticsPrefs.getInstance().getOaidSupport() == -1
                                    || AnalyticsPrefs.getInstance().getOaid().isEmpty()) {
                                // 倒计时结束仍无回调，认为该设备不支持获取OAID
                                AnalyticsLog.debug("无回调，该设备不支持获取oaid");
                                AnalyticsPrefs.getInstance().setOaidSupport(0);
                                AnalyticsPrefs.getInstance().setOaid("");
                                if (!TextUtils.isEmpty(AnalyticsPrefs.getInstance().getLog())) {
                                    AnalyticsManager.getInstance().uploadEvent(null);
                                }
                            }
                        }

                    }
                };
                // The 10 seconds count from after InitSdk has returned. No reference to the timer
                // is kept after this point.
                timer.start();
            }
        } catch (Exception e) {
            // An exception in the OAID block is only logged, so the channel, IMEI, UA, ANDROID_ID
            // and ztid setup below still runs.
            AnalyticsLog.debug("oaidHelper : " + e.getMessage());
        }

        // 聚合渠道ID
        String huMeChannel = "";
        try {
            huMeChannel = ChannelProvider.readChannel(context);
            AnalyticsLog.debug("Humechannel : " + huMeChannel);
        } catch (Exception e) {
            AnalyticsLog.debug("Humechannel : " + e.getMessage());
        }
        // When the channel read fails or returns empty, the stored channel (or "default") stays.
        if (!TextUtils.isEmpty(huMeChannel)) {
            AnalyticsPrefs.getInstance().setChannel(huMeChannel);
        }

        // 读取真实IMEI，只读取一次
        String realImei = AnalyticsPrefs.getInstance().getRealImei();
        // The saved flag stops a retry when the first read came back empty, so readImei runs here
        // at most once while the prefs file lasts.
        boolean realImeiLogged = AnalyticsPrefs.getInstance().prefs.getBoolean("NT_ANALYTICS_REAL_IMEI_SAVED", false);
        // 如果当前没值或者没存储过（可能上次存储就是空）
        if (TextUtils.isEmpty(realImei) && !realImeiLogged) {
            String realIemiVale = readImei(context);
            AnalyticsPrefs.getInstance().setRealImei(realIemiVale);
            AnalyticsPrefs.getInstance().editor.putBoolean("NT_ANALYTICS_REAL_IMEI_SAVED", true);
            AnalyticsPrefs.getInstance().editor.commit();
        }

        // User-Agent
        if (TextUtils.isEmpty(AnalyticsPrefs.getInstance().getUa())) {
            // Filled only while the stored UA is empty, from the http.agent system property.
            String ua = getUserAgent();
            AnalyticsPrefs.getInstance().setUa(ua);
        }
        // 获取ANDROID_ID
        if (TextUtils.isEmpty(AnalyticsPrefs.getInstance().getAndroidId())) {
            // Written through the raw editor because AnalyticsPrefs has no ANDROID_ID setter. A
            // non-empty stored id is not read again.
            String androidId = getAndroidId();
            AnalyticsPrefs.getInstance().editor.putString("NT_ANALYTICS_ANDROID_ID", androidId);
            AnalyticsPrefs.getInstance().editor.commit();
        }
        // Ztid
        String ztid = AnalyticsPrefs.getInstance().getZtid();
        // The prefs copy and the file copy back each other up. An empty prefs value is restored
        // from the file, and an empty file is refilled from prefs. When both are empty,
        // ResponseCallback can later store a ztid from a server reply.
        if (TextUtils.isEmpty(ztid)) {// 本地没有，就读取文件里的deviceId
            String deviceId2File = NtDeviceIdFileUtils.readDeviceId2File(AppContextHolder.appContext);
            // 设为当前ztid
            AnalyticsPrefs.getInstance().setZtid(deviceId2File);
        } else {
            // 文件中没有时写入当前ztid
            String deviceId2File = NtDeviceIdFileUtils.readDeviceId2File(AppContextHolder.appContext);
            if (TextUtils.isEmpty(deviceId2File)) {
                NtDeviceIdFileUtils.writeDeviceId2File(AppContextHolder.appContext, ztid);
            }
        }
    }

    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {
        // Joins maker and model with a dash. For example, MANUFACTURER "Maker" and MODEL "M1" give
        // "Maker-M1".
        return Build.MANUFACTURER + "-" + Build.MODEL;
    }

    /**
     * 获取应用版本号
     */
    public static String getAppVersion() {
        // Any lookup failure returns "", and initDeviceIds compares that value with the stored
        // version.
        String version = "";
        try {
            PackageInfo pkg = AppContextHolder.appContext.getPackageManager()
                    .getPackageInfo(AppContextHolder.appContext.getPackageName(), 0);
            version = pkg.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * OAID回调是否已返回
     */
    private static boolean oaidReady;

    /**
     * Sets the flag and returns true. Nothing in this class resets it, so once one callback marks
     * it, every later timer in the process sees a result.
     */
    public static boolean markOaidReady() {
        return oaidReady = true;
    }

    public static boolean isOaidReady() {
        return oaidReady;
    }

    /**
     * 构造Token
     */
    private static String buildToken() {
        // Example: appid "a1", app key "k9" and time 1700000000 s hash the string
        // "a1k91700000000".
        StringBuilder sb = new StringBuilder();
        sb.append(AnalyticsPrefs.getInstance().getAppId())
                .append(AnalyticsPrefs.getInstance().prefs.getString("NT_ANALYTICS_APPKEY", ""))
                .append(System.currentTimeMillis() / 1000);
        String token = "";
        try {
            token = md5(sb.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return token;
    }

    private static String getAndroidId() {
        String androidID = "";
        try {
            Context context = AppContextHolder.appContext;
            ContentResolver cr = context.getApplicationContext().getContentResolver();
            // Reads the ANDROID_ID key through Settings.Secure, where Android keeps it. Any exception
            // yields "".
            androidID = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidID;
    }

    private static String getUserAgent() {
        String ua = "";
        try {
            ua = System.getProperty("http.agent");
            AnalyticsPrefs.getInstance().setUa(ua);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ua;
    }

    /**
     * Md5加密
     */
    private static String md5(String string) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Null input returns null. Each byte is shifted into 0–255 and written as two lowercase
        // hex digits, zero-padded: byte -1 becomes 255, written "ff", and byte 10 becomes "0a".
        // The result is 32 characters long.
        if (string == null) {
            return null;
        }
        String ret = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes("UTF-8"));
            byte[] bytes = digest.digest();
            StringBuffer buf = new StringBuffer("");
            for (int i = 0; i < bytes.length; i++) {
                int c = bytes[i];
                if (c < 0) {
                    c += 256;
                }
                if (c < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(c));
            }
            ret = buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 构建上报Entity
     */
    public static ReportLog buildReportLog(String behavior, long timeBefore, long timeHappen) {
        // Reads every field from AnalyticsPrefs or Build at call time. The values reflect the
        // state when the log is built, and the two times passed in carry the event timing.
        ReportLog reportLog = new ReportLog();
        reportLog.appid = AnalyticsPrefs.getInstance().getAppId();
        reportLog.system = "android";
        String deviceId = AnalyticsPrefs.getInstance().getDeviceId();
        // imei and idfa both carry the stored device id. The real IMEI is sent only as its MD5, in
        // imei_o.
        reportLog.imei = TextUtils.isEmpty(deviceId) ? "" : deviceId;
        // idfa与imei一致
        reportLog.idfa = TextUtils.isEmpty(deviceId) ? "" : deviceId;
        reportLog.channel = AnalyticsPrefs.getInstance().getChannel();
        String deviceModel = getDeviceModel();
        reportLog.device = TextUtils.isEmpty(deviceModel) ? "" : deviceModel;
        reportLog.app_version = getAppVersion();
        reportLog.system_version = getOsVersion();
        reportLog.behavior = behavior;
        String uid = AnalyticsPrefs.getInstance().getUserId();
        reportLog.uid = TextUtils.isEmpty(uid) ? "" : uid;
        reportLog.time_before = String.valueOf(timeBefore);
        reportLog.time_happen = String.valueOf(timeHappen);
        // The same SDK version string and tag 1 go into every report.
        reportLog.sdk_version = "135";
        // 设置IMEI MD5加密
        if (TextUtils.isEmpty(AnalyticsPrefs.getInstance().getRealImei())) {
            reportLog.imei_o = "";
        } else {
            // Empty values stay "" instead of being hashed, because the MD5 of an empty string
            // would still be a non-empty 32-character value.
            reportLog.imei_o = HashUtils.md5Hex(AnalyticsPrefs.getInstance().getRealImei());
        }
        // 设置Android_ID MD5加密
        if (TextUtils.isEmpty(AnalyticsPrefs.getInstance().getAndroidId())) {
            reportLog.android_id = "";
        } else {
            reportLog.android_id = HashUtils.md5Hex(AnalyticsPrefs.getInstance().getAndroidId());
        }
        // 设置OAID
        reportLog.oaid = AnalyticsPrefs.getInstance().getOaid();
        // 设置OAID MD5
        if (TextUtils.isEmpty(AnalyticsPrefs.getInstance().getOaid())) {
            reportLog.oaid_md5 = "";
        } else {
            reportLog.oaid_md5 = HashUtils.md5Hex(AnalyticsPrefs.getInstance().getOaid());
        }
        // 设置UA
        reportLog.ua = AnalyticsPrefs.getInstance().getUa();
        // 设置vip
        reportLog.is_vip = AnalyticsPrefs.getInstance().getVip();
        reportLog.tag = 1;
        // 设置ztid
        reportLog.ztid = AnalyticsPrefs.getInstance().getZtid();
        return reportLog;
    }

    /**
     * Returns the cached IMEI when there is one. Otherwise it asks TelephonyManager, preferring
     * getImei on API 26 and up and falling back to getDeviceId. If a call throws, for example for
     * lack of phone permission, the outer catch returns "" and caches nothing.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String readImei(Context context) {
        try {
            if (!TextUtils.isEmpty(AnalyticsPrefs.getInstance().getRealImei())) {
                return AnalyticsPrefs.getInstance().getRealImei();
            }
            String deviceId = "";
            TelephonyManager tm = null;
            try {
                tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (tm != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(tm.getImei())) {
                deviceId = tm.getImei();
            } else if (tm != null && !TextUtils.isEmpty(tm.getDeviceId())) {
                deviceId = tm.getDeviceId();
            }
            AnalyticsPrefs.getInstance().setRealImei(deviceId);
            return deviceId;
        } catch (Exception e) {
            return "";
        }
    }
}
