// Replaces Sentry's SentryAndroidOptions (io.sentry.android.core.SentryAndroidOptions).
package io.sentry.android.core;

import io.sentry.SentryOptions;

public class SentryAndroidOptions extends SentryOptions {
    /**
     * Fixed; Sentry's is settable.
     */
    private final long anrTimeoutIntervalMillis = 5000;

    public long getAnrTimeoutIntervalMillis() {
        return anrTimeoutIntervalMillis;
    }
}
