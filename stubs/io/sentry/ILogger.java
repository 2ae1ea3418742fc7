// Replaces Sentry's ILogger (io.sentry.ILogger; obfuscated io.sentry.t1_2 and its h/k/l forms are pointed at it).
package io.sentry;

public interface ILogger {
    void log(SentryLevel level, String message, Object... args);

    void log(SentryLevel level, String message, Throwable throwable);

    void log(SentryLevel level, Throwable throwable, String message, Object... args);
}
