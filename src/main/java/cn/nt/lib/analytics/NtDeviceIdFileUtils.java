/*
 * Stores one string in a fixed file inside the app's private files directory and reads it back.
 * Neither method throws: I/O errors go to AnalyticsLog.
 */
package cn.nt.lib.analytics;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Keeps a copy of the ztid in a file of its own, beside the preferences.
 */
public final class NtDeviceIdFileUtils {
    private static final String FILE_NAME = "nt_device_ztid";

    private NtDeviceIdFileUtils() {
    }

    /**
     * The stored id, or "" when there is none.
     */
    public static String readDeviceId2File(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        // A missing file, or a directory of that name, reads as empty instead of failing.
        if (!file.isFile()) {
            return "";
        }
        try {
            // Reads the whole file as UTF-8 and trims it, so " abc\n" comes back as "abc".
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            AnalyticsLog.error("readDeviceId2File", e);
            return "";
        }
    }

    public static void writeDeviceId2File(Context context, String id) {
        if (id == null) {
            return;
        }
        // FileOutputStream without append truncates the file, so each write replaces the previous
        // id. A null id leaves the file untouched.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), FILE_NAME))) {
            out.write(id.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            AnalyticsLog.error("writeDeviceId2File", e);
        }
    }
}
