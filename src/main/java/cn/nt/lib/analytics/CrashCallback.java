/*
 * A no-argument hook, so the callback receives no exception or thread details.
 */
package cn.nt.lib.analytics;

/**
 * Told by CrashHandler that an uncaught exception is about to end the process.
 */
public interface CrashCallback {
    void onCrash();
}
