/*
 * Stand-in for Umeng's social SDK (com.umeng.socialize, not served): the platforms the app signs in
 * with through it.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Holds only QQ, whereas Umeng's enum also lists WEIXIN, SINA and many other platforms.
     */
    QQ
}
