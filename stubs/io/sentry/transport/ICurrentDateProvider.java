// Replaces Sentry's ICurrentDateProvider (io.sentry.transport.ICurrentDateProvider): c is getCurrentTimeMillis.
package io.sentry.transport;

public interface ICurrentDateProvider {
    long c();
}
