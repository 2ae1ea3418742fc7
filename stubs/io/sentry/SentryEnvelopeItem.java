// Replaces Sentry's SentryEnvelopeItem (io.sentry.SentryEnvelopeItem): a typed payload read lazily once.
package io.sentry;

import java.util.concurrent.Callable;

public final class SentryEnvelopeItem {
    public final String type;
    /** The cached item (MultiPurposeDelegate.getBytes() calls the supplier once and keeps the bytes). */
    private final io.sentry.internal.debugmeta.MultiPurposeDelegate cachedItem;

    public SentryEnvelopeItem(String type, Callable<byte[]> data) {
        this.type = type;
        this.cachedItem = new io.sentry.internal.debugmeta.MultiPurposeDelegate((Object) data, 5);
    }

    public byte[] getData() throws Exception {
        return cachedItem.getBytes();
    }
}
