// Replaces Sentry replay's MuxerConfig (io.sentry.android.replay.video.MuxerConfig): size, frame rate, bit rate and mime type.
package io.sentry.android.replay.video;

public final class MuxerConfig {
    public final int width;
    public final int height;
    public final int frameRate;
    public final int bitRate;
    public final String mimeType;

    public MuxerConfig(int width, int height, int frameRate, int bitRate, String mimeType) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
        this.mimeType = mimeType;
    }
}
