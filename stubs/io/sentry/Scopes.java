// Replaces Sentry's Scopes (io.sentry.Scopes): the part that holds the options.
package io.sentry;

public final class Scopes {
    public final SentryOptions options;

    public Scopes(SentryOptions options) {
        this.options = options;
    }
}
