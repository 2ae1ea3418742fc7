// Replaces Sentry replay's BaseCaptureStrategy (io.sentry.android.replay.capture.BaseCaptureStrategy).
package io.sentry.android.replay.capture;

import app.reflect.DelegatedProperty;
import io.sentry.SentryOptions;
import io.sentry.protocol.SentryId;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;

public abstract class BaseCaptureStrategy {
    /** The delegated properties; q[2] is screenAtStart. */
    public static final DelegatedProperty[] q = {
        new DelegatedProperty("currentReplayId"), new DelegatedProperty("currentSegment"), new DelegatedProperty("screenAtStart")
    };
    public final SentryOptions a_3;
    public final ScheduledExecutorService replayExecutor;
    /** screenAtStart; a change is persisted into segmentValues (the replay cache's segment values). */
    public final PersistableAtomicProperty l;
    public final Map<String, String> segmentValues = new ConcurrentHashMap<>();
    public volatile SentryId currentReplayId = SentryId.EMPTY_ID;

    protected BaseCaptureStrategy(SentryOptions options, ScheduledExecutorService replayExecutor) {
        this.a_3 = options;
        this.replayExecutor = replayExecutor;
        this.l = new PersistableAtomicProperty(this, (previous, screen) -> segmentValues.put(q[2].name, String.valueOf(screen)));
    }

    /** getReplayExecutor. */
    public static ScheduledExecutorService a(BaseCaptureStrategy owner) {
        return owner.replayExecutor;
    }

    /** getCurrentReplayId. */
    public SentryId e() {
        return currentReplayId;
    }
}
