/*
 * Public-field holder for a pay result: a code, a success flag, a message, and a Data block of
 * payment parameters, all null until assigned.
 */
package todo.plan.wxpay;

public class WxPayInfo {
    public Integer code;
    public Boolean success;
    public String msg;
    public WxPayInfo.Data data;

    public static class Data{
        public String appId;
        public String partnerid;
        public String noncestr;
        public String timestamp;
        public String sign;
        public String prepayid;
        public String transId;
        public String desc;
    }
}
