/*
 * Opens the APK file named by ApplicationInfo.sourceDir as a zip archive and returns its archive
 * comment, trimmed of surrounding whitespace. Any exception while opening or reading is swallowed.
 */
package channel;

import android.content.Context;

import java.util.zip.ZipFile;

/**
 * Reads the aggregated channel that a channel-packing tool writes into the installed APK (as the
 * APK's zip comment); "" when the APK carries none or can't be read.
 */
public final class ChannelProvider {
    private ChannelProvider() {
    }

    public static String readChannel(Context context) {
        String apk = context == null ? null : context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return "";
        }
        // try-with-resources closes the ZipFile on every exit, including the catch.
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            return comment == null ? "" : comment.trim();
        } catch (Exception e) {
            return "";
        }
    }
}
