// Replaces Sentry's CacheStrategy (io.sentry.cache.CacheStrategy): the options and the lazily taken serializer.
package io.sentry.cache;

import io.sentry.SentryOptions;
import io.sentry.util.LazyEvaluator;

public class c_2 {
    public final SentryOptions h;
    public final LazyEvaluator serializer;

    public c_2(SentryOptions options) {
        this.h = options;
        this.serializer = new LazyEvaluator(new app.handlers.MultiPurposeHandler(this, 11));
    }
}
