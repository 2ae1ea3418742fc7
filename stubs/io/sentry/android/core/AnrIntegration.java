// Replaces Sentry's AnrIntegration (io.sentry.android.core.AnrIntegration).
package io.sentry.android.core;

import android.os.Handler;
import android.os.Looper;

import io.sentry.SentryLevel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AnrIntegration {
    public final Object startLock = new Object();
    public boolean isClosed;
    public Thread watchdog;

    /** A thread that flags the main thread when a posted tick waits longer than the ANR timeout. */
    public void startAnrWatchdog(SentryAndroidOptions options) {
        if (watchdog != null) {
            return;
        }
        long timeout = options.getAnrTimeoutIntervalMillis();
        Handler main = new Handler(Looper.getMainLooper());
        watchdog = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                AtomicBoolean ticked = new AtomicBoolean();
                main.post(() -> ticked.set(true));
                try {
                    Thread.sleep(timeout);
                } catch (InterruptedException e) {
                    return;
                }
                if (!ticked.get()) {
                    // Only logs here; Sentry's watchdog reports an ANR event instead.
                    options.getLogger().log(SentryLevel.INFO, "Application Not Responding for at least %d ms.", timeout);
                }
            }
        }, "|ANR-WatchDog|");
        watchdog.setDaemon(true);
        watchdog.start();
        options.getLogger().log(SentryLevel.DEBUG, "AnrIntegration installed.");
    }
}
