// Replaces Sentry's SentryEnvelopeItem (io.sentry.SentryEnvelopeItem): a typed payload read lazily once.
package io.sentry;

import java.util.concurrent.Callable;

public final class SentryEnvelopeItem {
    public final String type;
    /** The cached item (c_2.R() calls the supplier once and keeps the bytes). */
    private final io.sentry.internal.debugmeta.c_2 cachedItem;

    public SentryEnvelopeItem(String type, Callable<byte[]> data) {
        this.type = type;
        this.cachedItem = new io.sentry.internal.debugmeta.c_2((Object) data, 5);
    }

    public byte[] getData() throws Exception {
        return cachedItem.R();
    }
}
