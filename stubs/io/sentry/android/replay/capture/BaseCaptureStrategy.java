// Replaces Sentry replay's BaseCaptureStrategy (io.sentry.android.replay.capture.BaseCaptureStrategy).
package io.sentry.android.replay.capture;

import app.reflect.DelegatedProperty;
import io.sentry.SentryOptions;
import io.sentry.protocol.SentryId;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;

public abstract class BaseCaptureStrategy {
    /** The delegated properties; delegatedProperties[2] is screenAtStart. */
    public static final DelegatedProperty[] delegatedProperties = {
        new DelegatedProperty("currentReplayId"), new DelegatedProperty("currentSegment"), new DelegatedProperty("screenAtStart")
    };
    public final SentryOptions options;
    public final ScheduledExecutorService replayExecutor;
    /** screenAtStart; a change is persisted into segmentValues (the replay cache's segment values). */
    public final PersistableAtomicProperty screenAtStart;
    public final Map<String, String> segmentValues = new ConcurrentHashMap<>();
    public volatile SentryId currentReplayId = SentryId.EMPTY_ID;

    protected BaseCaptureStrategy(SentryOptions options, ScheduledExecutorService replayExecutor) {
        this.options = options;
        this.replayExecutor = replayExecutor;
        this.screenAtStart = new PersistableAtomicProperty(this, (previous, screen) -> segmentValues.put(delegatedProperties[2].name, String.valueOf(screen)));
    }

    /** getReplayExecutor. */
    public static ScheduledExecutorService getReplayExecutor(BaseCaptureStrategy owner) {
        return owner.replayExecutor;
    }

    /** getCurrentReplayId. */
    public SentryId getCurrentReplayId() {
        return currentReplayId;
    }
}
