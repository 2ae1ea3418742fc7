// Replaces Sentry replay's MuxerConfig (io.sentry.android.replay.video.MuxerConfig): b width, c height, d frame rate, e bit rate, f mime type.
package io.sentry.android.replay.video;

public final class MuxerConfig {
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final String f;

    public MuxerConfig(int width, int height, int frameRate, int bitRate, String mimeType) {
        this.b = width;
        this.c = height;
        this.d = frameRate;
        this.e = bitRate;
        this.f = mimeType;
    }
}
