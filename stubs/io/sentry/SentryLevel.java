// Replaces Sentry's SentryLevel (io.sentry.SentryLevel; obfuscated io.sentry.l3 is pointed at it).
package io.sentry;

public enum SentryLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
