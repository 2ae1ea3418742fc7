// Replaces Sentry replay's BufferCaptureStrategy (io.sentry.android.replay.capture.BufferCaptureStrategy).
package io.sentry.android.replay.capture;

import io.sentry.SentryOptions;

import java.util.concurrent.ScheduledExecutorService;

public final class BufferCaptureStrategy extends BaseCaptureStrategy {
    public BufferCaptureStrategy(SentryOptions options, ScheduledExecutorService replayExecutor) {
        super(options, replayExecutor);
    }
}
