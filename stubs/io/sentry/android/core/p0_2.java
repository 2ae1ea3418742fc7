// Replaces Sentry's LifecycleWatcher (io.sentry.android.core.LifecycleWatcher): h is the last session update time.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicLong;

public final class p0_2 {
    public final AtomicLong h = new AtomicLong();
}
