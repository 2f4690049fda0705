/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters. buildReportLog
 * uses it to hash identifiers.
 */
package cn.nt.lib.analytics;

import java.security.MessageDigest;

public final class HashUtils {
    private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    private static String toHex(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            int v = b[i];
            if (v < 0) {
                v += 256;
            }
            // v / 16 picks the high digit and v % 16 the low one. Byte -6 becomes 250, which gives
            // "f" and "a".
            resultSb.append(HEX_DIGITS[v / 16] + HEX_DIGITS[v % 16]);
        }
        return resultSb.toString();
    }

    public static String md5Hex(String origin) {
        String resultString = null;
        try {
            // Null input throws inside the try, and the method returns null.
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            resultString = toHex(md.digest(resultString.getBytes("UTF-8")));
        } catch (Exception ignored) {
        }
        return resultString;
    }
}
