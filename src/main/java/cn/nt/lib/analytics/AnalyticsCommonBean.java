/*
 * Holds the code and message of a server reply; AnalyticsManager passes this class as the response
 * type for batch uploads.
 */
package cn.nt.lib.analytics;

import java.io.Serializable;

public class AnalyticsCommonBean implements Serializable {
    public int code;
    private String msg;

    @Override
    public String toString() {
        return "AnalyticsCommonBean{" +
                "status=" + code +
                ", des='" + msg + '\'' +
                '}';
    }
}
