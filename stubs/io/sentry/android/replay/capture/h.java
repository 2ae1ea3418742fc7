// Replaces Sentry replay's BufferCaptureStrategy (io.sentry.android.replay.capture.BufferCaptureStrategy).
package io.sentry.android.replay.capture;

import io.sentry.SentryOptions;

import java.util.concurrent.ScheduledExecutorService;

public final class h extends e_2 {
    public h(SentryOptions options, ScheduledExecutorService replayExecutor) {
        super(options, replayExecutor);
    }
}
