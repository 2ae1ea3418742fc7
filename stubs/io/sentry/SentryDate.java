// Replaces Sentry's SentryDate (io.sentry.SentryDate).
package io.sentry;

public final class SentryDate {
    public final long nanos;

    public SentryDate(long nanos) {
        this.nanos = nanos;
    }

    public int compareTo(SentryDate other) {
        return Long.compare(nanos, other.nanos);
    }
}
