// Replaces Sentry's SentryDate (io.sentry.SentryDate); a is compareTo.
package io.sentry;

public final class SentryDate {
    public final long nanos;

    public SentryDate(long nanos) {
        this.nanos = nanos;
    }

    public int a(SentryDate other) {
        return Long.compare(nanos, other.nanos);
    }
}
