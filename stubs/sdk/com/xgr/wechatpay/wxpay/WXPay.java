/*
 * Stand-in for EasyPay's WeChat Pay channel (com.xgr.wechatpay, JitPack, not served; billing): the
 * real one hands the order to the WeChat app, which takes the money. There is no WeChat app or
 * payment here, so every payment answers unpaid: failed for an incomplete order, otherwise failed
 * because WeChat Pay can't be reached. Only a test may make one payment succeed, through
 * succeedNextPaymentForTest().
 */
package com.xgr.wechatpay.wxpay;

import android.app.Activity;

import com.xgr.easypay.callback.IPayCallback;

public final class WXPay {
    /** The order lacks a field WeChat Pay needs. */
    public static final int CODE_BAD_ORDER = -1;
    /** WeChat Pay could not be reached. */
    public static final int CODE_UNAVAILABLE = -2;

    private static final WXPay INSTANCE = new WXPay();

    private static boolean succeedNext;

    private WXPay() {
    }

    public static WXPay getInstance() {
        return INSTANCE;
    }

    /** For tests only: the next payment of a complete order answers success. */
    public static synchronized void succeedNextPaymentForTest() {
        succeedNext = true;
    }

    public void pay(Activity activity, WXPayInfoImpli info, IPayCallback callback) {
        if (callback == null) {
            return;
        }
        if (info == null || !info.isComplete()) {
            callback.failed(CODE_BAD_ORDER, "订单信息不完整");
            return;
        }
        boolean succeed;
        synchronized (WXPay.class) {
            succeed = succeedNext;
            succeedNext = false;
        }
        if (succeed) {
            callback.success();
        } else {
            callback.failed(CODE_UNAVAILABLE, "微信支付不可用");
        }
    }
}
