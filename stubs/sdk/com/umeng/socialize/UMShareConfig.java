/*
 * Stand-in for Umeng's social SDK (com.umeng.socialize, not served): the sign-in options the app
 * sets.
 */
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    /** Whether asking for user info always goes through the platform's authorization first. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
