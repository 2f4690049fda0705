/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served; a device service): the real SDK asks
 * the phone maker's id service for the advertising id (OAID). No such service exists here, so it
 * answers that the device is not supported (or, without a certificate, that the certificate is
 * missing); the caller then reports the OAID as unsupported.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    /** The device has no id service. */
    public static final int CODE_DEVICE_NOT_SUPPORTED = 1008612;
    /** InitCert was not called or was given no certificate. */
    public static final int CODE_CERT_NOT_INIT = 1008616;

    private static boolean certInit;

    private MdidSdkHelper() {
    }

    /** Keeps whether a certificate (PEM text) was given; true when there is one. */
    public static boolean InitCert(Context context, String pem) {
        certInit = !TextUtils.isEmpty(pem);
        return certInit;
    }

    /** How long the SDK waits for the id service; nothing is waited for here. */
    public static void setGlobalTimeout(long millis) {
    }

    /** Returns the answer code; the listener is never called, as no id service answers. */
    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        return certInit ? CODE_DEVICE_NOT_SUPPORTED : CODE_CERT_NOT_INIT;
    }
}
