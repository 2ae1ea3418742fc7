// Replaces Sentry's PropagationContext (io.sentry.PropagationContext): a fresh trace id and span id.
package app.support;

import io.sentry.SpanId;
import io.sentry.protocol.SentryId;

public final class ScopeSnapshot {
    public final SentryId traceId = new SentryId();
    public final SpanId spanId = new SpanId();
}
