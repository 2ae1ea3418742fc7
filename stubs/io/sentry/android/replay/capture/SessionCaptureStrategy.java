// Replaces Sentry replay's SessionCaptureStrategy (io.sentry.android.replay.capture.SessionCaptureStrategy).
package io.sentry.android.replay.capture;

import io.sentry.SentryOptions;

import java.util.concurrent.ScheduledExecutorService;

public final class SessionCaptureStrategy extends BaseCaptureStrategy {
    public SessionCaptureStrategy(SentryOptions options, ScheduledExecutorService replayExecutor) {
        super(options, replayExecutor);
    }
}
