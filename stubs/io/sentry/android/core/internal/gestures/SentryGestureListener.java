// Replaces Sentry's SentryGestureListener (io.sentry.android.core.internal.gestures.SentryGestureListener).
package io.sentry.android.core.internal.gestures;

import io.sentry.ITransaction;

public final class SentryGestureListener {
    public ITransaction activeTransaction;
}
