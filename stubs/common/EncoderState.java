// Replaces Sentry replay's SimpleVideoEncoder (io.sentry.android.replay.video.SimpleVideoEncoder): the state its lazy media format reads.
package common;

public final class EncoderState {
    /** MuxerConfig (io.sentry.android.replay.video.MuxerConfig). */
    public final Object config;
    /** SentryOptions. */
    public final Object options;
    /** The MediaCodec. */
    public final Object codec;

    public EncoderState(Object config, Object options, Object codec) {
        this.config = config;
        this.options = options;
        this.codec = codec;
    }
}
