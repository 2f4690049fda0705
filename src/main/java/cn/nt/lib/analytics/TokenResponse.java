/*
 * Gson target for the token reply. It adds a data object to the common bean, whose field names
 * match the JSON keys, including credentials and a ztid.
 */
package cn.nt.lib.analytics;

import java.io.Serializable;

public class TokenResponse extends AnalyticsCommonBean implements Serializable {

    public TokenData data;

    public static final class TokenData implements Serializable {
        public String Expiration;
        public String AccessKeyId;
        public String AccessKeySecret;
        public String SecurityToken;
        private Integer StatusCode;

        public String ztid;
    }

}
