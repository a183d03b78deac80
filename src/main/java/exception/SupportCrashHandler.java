/*
 * Installs itself as the default handler for uncaught exceptions and keeps the handler that was
 * there before.
 */
package exception;

import android.util.Log;

import util.LogUtil;

/**
 * 崩溃捕获: logs an uncaught exception, then hands it on to the handler that was in place before.
 */
public class SupportCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final SupportCrashHandler INSTANCE = new SupportCrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private SupportCrashHandler() {
    }

    public static SupportCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init() {
        // The check keeps a second init from saving this handler as its own predecessor, which
        // would make it call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtil.e("SupportCrashHandler", "uncaught in " + thread.getName() + ": " + Log.getStackTraceString(ex));
        // With no previous handler, the exception is only logged.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
