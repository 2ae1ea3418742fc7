// Replaces Sentry's ScreenshotRecorder (io.sentry.android.replay.ScreenshotRecorder): the fields a capture uses.
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScreenshotRecorder {
    /** The screenshot bitmap. */
    public final Bitmap screenshot;
    /** Lazy scaling matrix (a kotlin.Lazy of a Matrix). */
    public final Object prescaledMatrix;
    public final ScreenshotRecorderCallback screenshotRecorderCallback;
    /** contentChanged and lastCaptureSuccessful. */
    public final AtomicBoolean contentChanged = new AtomicBoolean();
    public final AtomicBoolean lastCaptureSuccessful = new AtomicBoolean();

    public ScreenshotRecorder(Bitmap bitmap, Object matrix, ScreenshotRecorderCallback callback) {
        this.screenshot = bitmap;
        this.prescaledMatrix = matrix;
        this.screenshotRecorderCallback = callback;
    }
}
