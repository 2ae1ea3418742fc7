// Replaces Sentry's AndroidMainThreadChecker (io.sentry.android.core.internal.util.AndroidMainThreadChecker).
package io.sentry;

import android.os.Looper;

public final class MainThreadChecker {
    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
