// Replaces Sentry's ScreenshotRecorder (io.sentry.android.replay.ScreenshotRecorder): the fields a capture uses.
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScreenshotRecorder {
    /** The screenshot bitmap. */
    public final Bitmap p;
    /** Lazy scaling matrix (core.LazyValue of a Matrix). */
    public final Object r;
    public final ScreenshotRecorderCallback l;
    /** contentChanged (s) and lastCaptureSuccessful (u). */
    public final AtomicBoolean s = new AtomicBoolean();
    public final AtomicBoolean u = new AtomicBoolean();

    public ScreenshotRecorder(Bitmap bitmap, Object matrix, ScreenshotRecorderCallback callback) {
        this.p = bitmap;
        this.r = matrix;
        this.l = callback;
    }
}
