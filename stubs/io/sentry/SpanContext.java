// Replaces Sentry's SpanContext (io.sentry.SpanContext); i is its span id.
package io.sentry;

import io.sentry.protocol.SentryId;

public final class SpanContext implements JsonSerializable {
    public final SentryId traceId;
    public final SpanId i;
    public final String op;
    public String origin = "manual";
    public String description;

    public SpanContext(SentryId traceId, SpanId spanId, String op, SpanId parentSpanId, Object samplingDecision) {
        this.traceId = traceId;
        this.i = spanId;
        this.op = op;
    }

    @Override
    public void serialize(ObjectWriter writer, ILogger logger) {
        writer.beginObject();
        writer.name("trace_id").value(logger, traceId);
        writer.name("span_id").value(i.h_2);
        writer.name("op").value(op);
        writer.name("origin").value(origin);
        writer.endObject();
    }
}
