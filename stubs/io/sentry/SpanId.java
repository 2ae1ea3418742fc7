// Replaces Sentry's SpanId (io.sentry.SpanId); h_2 is its value.
package io.sentry;

import java.util.UUID;

public final class SpanId {
    public final String h_2;

    public SpanId() {
        this.h_2 = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    @Override
    public String toString() {
        return h_2;
    }
}
