// Replaces Sentry's SentryFrameMetricsCollector (io.sentry.android.core.internal.util.SentryFrameMetricsCollector): its Choreographer.
package io.sentry.android.core.internal.util;

import android.view.Choreographer;

public final class SentryFrameMetricsCollector {
    public Choreographer choreographer;
}
