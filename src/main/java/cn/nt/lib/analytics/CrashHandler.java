/*
 * Singleton uncaught-exception handler that startSession installs as the thread default. On a
 * crash with a non-null throwable it runs crashCallback, which caches a crash event. It then
 * always hands the exception to mDefaultHandler, the handler that was the default before
 * installation, so normal crash handling still runs afterwards.
 */
package cn.nt.lib.analytics;

/**
 * 异常捕获.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;
    public Thread.UncaughtExceptionHandler mDefaultHandler;
    public CrashCallback crashCallback;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (ex != null) {
            CrashCallback crashCallback = this.crashCallback;
            if (crashCallback != null) {
                crashCallback.onCrash();
            }
        }
        mDefaultHandler.uncaughtException(thread, ex);
    }
}
