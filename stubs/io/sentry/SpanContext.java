// Replaces Sentry's SpanContext (io.sentry.SpanContext).
package io.sentry;

import io.sentry.protocol.SentryId;

public final class SpanContext implements JsonSerializable {
    public final SentryId traceId;
    public final SpanId spanId;
    public final String op;
    public String origin = "manual";
    public String description;

    public SpanContext(SentryId traceId, SpanId spanId, String op, SpanId parentSpanId, Object samplingDecision) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.op = op;
    }

    @Override
    public void serialize(ObjectWriter writer, ILogger logger) {
        writer.beginObject();
        writer.name("trace_id").value(logger, traceId);
        writer.name("span_id").value(spanId.value);
        writer.name("op").value(op);
        writer.name("origin").value(origin);
        // Unlike Sentry's, description is never written here, even when set.
        writer.endObject();
    }
}
