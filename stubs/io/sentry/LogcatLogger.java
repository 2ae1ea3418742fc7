// Replaces Sentry's AndroidLogger (io.sentry.android.core.AndroidLogger): options' default logger, to logcat.
package io.sentry;

import android.util.Log;

final class LogcatLogger implements ILogger {
    @Override
    public void log(SentryLevel level, String message, Object... args) {
        Log.println(priority(level), "Sentry", args == null || args.length == 0 ? message : String.format(message, args));
    }

    @Override
    public void log(SentryLevel level, String message, Throwable throwable) {
        Log.println(priority(level), "Sentry", message + "\n" + Log.getStackTraceString(throwable));
    }

    @Override
    public void log(SentryLevel level, Throwable throwable, String message, Object... args) {
        log(level, String.format(message, args), throwable);
    }

    private static int priority(SentryLevel level) {
        switch (level) {
            case INFO: return Log.INFO;
            case WARNING: return Log.WARN;
            case ERROR: return Log.ERROR;
            case FATAL: return Log.ASSERT;
            default: return Log.DEBUG;
        }
    }
}
