// Replaces Sentry replay's SessionCaptureStrategy (io.sentry.android.replay.capture.SessionCaptureStrategy).
package io.sentry.android.replay.capture;

import io.sentry.SentryOptions;

import java.util.concurrent.ScheduledExecutorService;

public final class p_2 extends e_2 {
    public p_2(SentryOptions options, ScheduledExecutorService replayExecutor) {
        super(options, replayExecutor);
    }
}
