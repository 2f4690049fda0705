/*
 * Wraps one private SharedPreferences file in a singleton that is built on first use. It holds the
 * analytics settings and device identifiers: app id, channel, VIP flag, user and device ids,
 * cached upload logs, OAID state, UA, ANDROID_ID and ztid. Each getter reads one key with a fixed
 * default, and each setter writes one key and commits on the shared editor. Other classes use the
 * public prefs and editor fields for keys that have no accessor here, such as the app version, app
 * key and device id. AppContextHolder.appContext must be set before getInstance first runs,
 * because the constructor calls getSharedPreferences on that context.
 */
package cn.nt.lib.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class AnalyticsPrefs {
    private static AnalyticsPrefs instance;
    private Context context = null;
    public SharedPreferences prefs;
    /**
     * One editor serves every write. A commit flushes everything put on it so far, including puts
     * made from outside through this field, so those puts become durable at the next commit from
     * any caller.
     */
    public SharedPreferences.Editor editor;

    private AnalyticsPrefs(Context pContext) {
        this.context = pContext;
        prefs = context.getSharedPreferences("NT_ANALYTICS", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Builds the instance once under the class lock. Every later call returns that same object, so
     * all callers share prefs and editor.
     */
    public static AnalyticsPrefs getInstance() {
        if (instance == null) {
            synchronized (AnalyticsPrefs.class) {
                if (instance == null) {
                    instance = new AnalyticsPrefs(AppContextHolder.appContext);
                }
            }
        }

        return instance;
    }

    /**
     * 获取AppId
     */
    final public String getAppId() {
        return prefs.getString("NT_ANALYTICS_APPID", "");
    }

    //渠道号
    final public String getChannel() {
        // Reads "default" until setChannel stores a channel.
        return prefs.getString("NT_ANALYTICS_CHANNEL", "default");
    }

    //是否是vip
    final public int getVip() {
        return prefs.getInt("NT_ANALYTICS_VIP", 0);
    }

    /**
     * 获取平台用户唯一识别
     */
    final public String getUserId() {
        return prefs.getString("NT_ANALYTICS_USER_ID", "");
    }

    /**
     * 获取设备ID
     */
    final public String getDeviceId() {
        return prefs.getString("NT_ANALYTICS_DEVICE_ID", "");
    }

    /**
     * 获取缓存上报数据
     */
    final public String getLog() {
        return prefs.getString("NT_ANALYTICS_LOG", "");
    }

    final public String getSlsLog() {
        return prefs.getString("NT_ANALYTICS_SLS_LOG", "");
    }

    final public long getExpirationTime() {
        // This class has no setter for this key or for the three credential keys below. They read
        // as 0 or "" until something writes them through editor.
        return prefs.getLong("NT_ANALYTICS_ExpirationTime", 0);
    }

    final public String getAccessKeyId() {
        return prefs.getString("NT_ANALYTICS_accessKeyId", "");
    }

    final public String getAccessKeySecret() {
        return prefs.getString("NT_ANALYTICS_accessKeySecret", "");
    }

    final public String getSecurityToken() {
        return prefs.getString("NT_ANALYTICS_securityToken", "");
    }

    /**
     * 获取真实IMEI
     */
    final public String getRealImei() {
        return prefs.getString("NT_ANALYTICS_REAL_IMEI", "");
    }

    /**
     * 获取OAID
     */
    final public String getOaid() {
        return prefs.getString("NT_ANALYTICS_DEVICE_OAID", "");
    }

    /**
     * 是否支持oaid
     */
    final public int getOaidSupport() {
        // -1 means support is not decided yet. DeviceIdHelper stores 0 once it treats the device
        // as unsupported and 1 once it receives a usable OAID.
        return prefs.getInt("NT_ANALYTICS_DEVICE_SUPPORT_OAID", -1);
    }

    /**
     * 获取UA
     */
    final public String getUa() {
        return prefs.getString("NT_ANALYTICS_DEVICE_UA", "");
    }

    /**
     * 获取ANDROID_ID
     */
    final public String getAndroidId() {
        return prefs.getString("NT_ANALYTICS_ANDROID_ID", "");
    }

    /**
     * 获取ztid
     */
    final public String getZtid() {
        return prefs.getString("nt_device_ztid", "");
    }

    /**
     * 设置平台用户唯一识别
     */
    final public void setUserId(String pUserID) {
        editor.putString("NT_ANALYTICS_USER_ID", pUserID);
        // commit writes synchronously and blocks the calling thread until the file is saved.
        editor.commit();
    }

    /**
     * 缓存上报数据
     */
    final public void setLog(String pLog) {
        // Stores the whole pending-upload cache as one string. DeviceIdHelper treats a non-empty
        // value as logs waiting to be sent.
        editor.putString("NT_ANALYTICS_LOG", pLog);
        editor.commit();
    }

    final public void setSlsLog(String pLog) {
        editor.putString("NT_ANALYTICS_SLS_LOG", pLog);
        editor.commit();
    }

    /**
     * 设置真实IMEI
     */
    final public void setRealImei(String imei) {
        editor.putString("NT_ANALYTICS_REAL_IMEI", imei);
        editor.commit();
    }

    /**
     * 设置OAID
     */
    final public void setOaid(String oaid) {
        editor.putString("NT_ANALYTICS_DEVICE_OAID", oaid);
        editor.commit();
    }

    /**
     * 设置UA
     */
    final public void setUa(String ua) {
        editor.putString("NT_ANALYTICS_DEVICE_UA", ua);
        editor.commit();
    }

    final public void setZtid(String ztid) {
        editor.putString("nt_device_ztid", ztid);
        editor.commit();
    }

    /**
     * 设置是否支持oaid
     */
    final public void setOaidSupport(int support) {
        // Setting 0 together with an unchanged app version makes later launches skip the OAID
        // fetch in DeviceIdHelper.initDeviceIds.
        editor.putInt("NT_ANALYTICS_DEVICE_SUPPORT_OAID", support);
        editor.commit();
    }

    /**
     * 设置渠道
     */
    final public void setChannel(String channel) {
        editor.putString("NT_ANALYTICS_CHANNEL", channel);
        editor.commit();
    }

    /**
     * 设置vip
     */
    final public void setVip(int vip) {
        editor.putInt("NT_ANALYTICS_VIP", vip);
        editor.commit();
    }
}
