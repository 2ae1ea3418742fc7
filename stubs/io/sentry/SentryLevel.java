// Replaces Sentry's SentryLevel (io.sentry.SentryLevel).
package io.sentry;

public enum SentryLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
