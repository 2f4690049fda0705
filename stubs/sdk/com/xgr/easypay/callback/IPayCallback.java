/*
 * Stand-in for EasyPay (com.xgr.easypay, JitPack, not served; billing): the outcome of a payment.
 */
package com.xgr.easypay.callback;

public interface IPayCallback {
    void success();

    void failed(int code, String message);

    void cancel();
}
