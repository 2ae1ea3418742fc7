// Replaces Sentry's Scopes (io.sentry.Scopes): the part that holds the options.
package io.sentry;

public final class c0_2 {
    public final SentryOptions a_3;

    public c0_2(SentryOptions options) {
        this.a_3 = options;
    }
}
