// Replaces Sentry's SpanId (io.sentry.SpanId).
package io.sentry;

import java.util.UUID;

public final class SpanId {
    public final String value;

    public SpanId() {
        this.value = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    @Override
    public String toString() {
        return value;
    }
}
