// Replaces Sentry's ICurrentDateProvider (io.sentry.transport.ICurrentDateProvider).
package io.sentry.transport;

public interface ICurrentDateProvider {
    long getCurrentTimeMillis();
}
