// Replaces Sentry's LifecycleWatcher (io.sentry.android.core.LifecycleWatcher): the last session update time.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicLong;

public final class LifecycleWatcher {
    public final AtomicLong lastUpdatedSession = new AtomicLong();
}
