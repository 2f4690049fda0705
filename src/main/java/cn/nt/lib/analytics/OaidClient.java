/*
 * Implements the SDK's IIdentifierListener so that its onSupport answer becomes a plain string
 * handed to one OaidCallback. The static loadPemFromAsset reads the certificate text and has no
 * tie to any instance.
 */
package cn.nt.lib.analytics;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Listener of the MSA OAID SDK: passes the device's OAID on to the callback, or "" when the device
 * gives none.
 */
public class OaidClient implements IIdentifierListener {

    public interface OaidCallback {
        void onResult(String oaid);
    }

    /** Set once the SDK's certificate has been accepted. */
    public boolean isCertInit = false;
    /** Passed to the SDK's init; also logs each answer here. */
    public boolean logEnabled = false;

    private final OaidCallback callback;

    public OaidClient(OaidCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSupport(IdSupplier supplier) {
        String oaid = "";
        // The OAID is used only when the supplier exists and reports support. A null or
        // unsupported supplier, or a null OAID, leaves the result empty.
        if (supplier != null && supplier.isSupported() && supplier.getOAID() != null) {
            oaid = supplier.getOAID();
        }
        if (logEnabled) {
            // Logs only whether the id is supported, never the id itself.
            Log.d("OaidClient", "onSupport: " + (supplier != null && supplier.isSupported()));
        }
        // With no callback, the answer is dropped.
        if (callback != null) {
            callback.onResult(oaid);
        }
    }

    /**
     * Reads the SDK certificate (PEM text) from the app's assets; "" when it is missing.
     */
    public static String loadPemFromAsset(Context context, String name) {
        // Copies the whole asset in 4096-byte chunks and decodes it as UTF-8. try-with-resources
        // closes the stream even on failure.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w("OaidClient", "loadPemFromAsset: " + name + " not found");
            return "";
        }
    }
}
