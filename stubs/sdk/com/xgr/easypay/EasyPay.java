/*
 * Stand-in for EasyPay (com.xgr.easypay, JitPack, not served; billing): hands a payment to the
 * payment channel. The only channel the app uses is the WeChat Pay stand-in, which answers unpaid.
 */
package com.xgr.easypay;

import android.app.Activity;

import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

public final class EasyPay {
    private EasyPay() {
    }

    /**
     * Accepts only WXPay here, whereas EasyPay's own pay takes any payment channel.
     */
    public static void pay(WXPay channel, Activity activity, WXPayInfoImpli info, IPayCallback callback) {
        channel.pay(activity, info, callback);
    }
}
