// Replaces Sentry's SentryEnvelopeHeader (io.sentry.SentryEnvelopeHeader).
package io.sentry;

import io.sentry.protocol.SentryId;

public final class SentryEnvelopeHeader implements JsonSerializable {
    public final SentryId eventId;

    public SentryEnvelopeHeader(SentryId eventId, io.sentry.protocol.SdkVersion sdkVersion, Object traceContext) {
        // sdkVersion and traceContext are dropped here; Sentry's header also writes them.
        this.eventId = eventId;
    }

    @Override
    public void serialize(ObjectWriter writer, ILogger logger) {
        writer.beginObject();
        if (eventId != null) {
            writer.name("event_id").value(logger, eventId);
        }
        writer.endObject();
    }
}
