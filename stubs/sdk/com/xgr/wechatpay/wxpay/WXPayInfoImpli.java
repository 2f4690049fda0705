/*
 * Stand-in for EasyPay's WeChat Pay channel (com.xgr.wechatpay, JitPack, not served; billing): the
 * order the server signed, as WeChat Pay takes it.
 */
package com.xgr.wechatpay.wxpay;

public class WXPayInfoImpli {
    private String timestamp;
    private String sign;
    private String prepayId;
    private String partnerid;
    private String appid;
    private String nonceStr;
    private String packageValue;

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    /** True when every field WeChat Pay needs is present. */
    boolean isComplete() {
        return notEmpty(timestamp) && notEmpty(sign) && notEmpty(prepayId) && notEmpty(partnerid)
                && notEmpty(appid) && notEmpty(nonceStr) && notEmpty(packageValue);
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
