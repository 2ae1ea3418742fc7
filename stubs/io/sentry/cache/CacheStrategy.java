// Replaces Sentry's CacheStrategy (io.sentry.cache.CacheStrategy): the options.
package io.sentry.cache;

import io.sentry.SentryOptions;

public class CacheStrategy {
    public final SentryOptions options;

    public CacheStrategy(SentryOptions options) {
        this.options = options;
    }
}
