/*
 * Holds one analytics report. Gson uses the public field names as JSON keys, so renaming a field
 * changes what the server receives. DeviceIdHelper.buildReportLog fills it from cached prefs, and
 * HttpHelper serializes it with nulls kept.
 */
package cn.nt.lib.analytics;

/**
 * 上报参数实体
 */
public final class ReportLog {
    public String appid;
    public String system;
    /**
     * Holds the generated device id, not a hardware IMEI. idfa repeats the same value.
     */
    public String imei;
    public String idfa;
    public String channel;
    public String device;
    public String app_version;
    public String system_version;
    public String behavior;
    public String uid;
    /**
     * Both times are decimal strings of whatever long the caller passed.
     */
    public String time_before;
    public String time_happen;
    public String sdk_version;
    public String imei_o; // md5保存
    public String android_id;
    public String oaid;
    /**
     * MD5 hex of oaid, sent alongside the plain value. It is "" when no OAID is cached.
     */
    public String oaid_md5;
    public String ua;
    public int is_vip;

    public String ztid;
    public int tag;

    @Override
    public String toString() {
        // The label is EntityLog, and oaid_md5 is left out of the string.
        return "EntityLog{" +
                "appid='" + appid + '\'' +
                ", system='" + system + '\'' +
                ", imei='" + imei + '\'' +
                ", idfa='" + idfa + '\'' +
                ", channel='" + channel + '\'' +
                ", device='" + device + '\'' +
                ", app_version='" + app_version + '\'' +
                ", system_version='" + system_version + '\'' +
                ", behavior='" + behavior + '\'' +
                ", uid='" + uid + '\'' +
                ", time_before='" + time_before + '\'' +
                ", time_happen='" + time_happen + '\'' +
                ", sdk_version='" + sdk_version + '\'' +
                ", imei_o='" + imei_o + '\'' +
                ", android_id='" + android_id + '\'' +
                ", oaid='" + oaid + '\'' +
                ", ua='" + ua + '\'' +
                ", is_vip=" + is_vip +
                ", ztid='" + ztid + '\'' +
                ", tag=" + tag +
                '}';
    }
}
