/*
 * Holds errorTime, the minimum number of seconds between background reports, which
 * NTAnalytics.setErrorTime changes.
 */
package cn.nt.lib.analytics;

/**
 * 上报配置.
 */
public final class ReportConfig {

    public static int errorTime = 5;
}
