// Replaces Sentry's SentryId (io.sentry.protocol.SentryId).
package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.ObjectWriter;

import java.util.UUID;

public final class SentryId implements JsonSerializable {
    public static final SentryId EMPTY_ID = new SentryId("00000000000000000000000000000000");
    private final String value;

    public SentryId() {
        this(UUID.randomUUID().toString().replace("-", ""));
    }

    /**
     * Stored unchecked; Sentry normalizes it and rejects wrong lengths.
     */
    public SentryId(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SentryId && value.equals(((SentryId) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public void serialize(ObjectWriter writer, ILogger logger) {
        writer.value(value);
    }
}
