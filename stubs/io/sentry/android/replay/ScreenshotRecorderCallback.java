// Replaces Sentry's ScreenshotRecorderCallback (io.sentry.android.replay.ScreenshotRecorderCallback): l is onScreenshotRecorded.
package io.sentry.android.replay;

import android.graphics.Bitmap;

public interface ScreenshotRecorderCallback {
    void l(Bitmap bitmap);
}
