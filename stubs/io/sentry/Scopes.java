// Replaces Sentry's Scopes (io.sentry.Scopes): the part that holds the options.
package io.sentry;

public final class Scopes {
    public final SentryOptions a_3;

    public Scopes(SentryOptions options) {
        this.a_3 = options;
    }
}
