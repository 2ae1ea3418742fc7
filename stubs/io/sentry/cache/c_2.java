// Replaces Sentry's CacheStrategy (io.sentry.cache.CacheStrategy): the options.
package io.sentry.cache;

import io.sentry.SentryOptions;

public class c_2 {
    public final SentryOptions h;

    public c_2(SentryOptions options) {
        this.h = options;
    }
}
