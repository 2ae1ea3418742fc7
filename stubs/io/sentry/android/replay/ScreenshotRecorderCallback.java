// Replaces Sentry's ScreenshotRecorderCallback (io.sentry.android.replay.ScreenshotRecorderCallback).
package io.sentry.android.replay;

import android.graphics.Bitmap;

public interface ScreenshotRecorderCallback {
    void onScreenshotRecorded(Bitmap bitmap);
}
