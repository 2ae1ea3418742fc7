// Replaces commons-io's ThresholdingOutputStream.
package streams;

import iofunction.IoConsumer;
import iofunction.IoFunction;

import java.io.IOException;
import java.io.OutputStream;

/** Writes through the stream the getter gives; the first write that would pass the threshold calls the consumer first. */
public class StreamReader extends OutputStream {
    /**
     * Unlike commons-io, flush and close never reach the stream.
     */
    private final long threshold;
    private final IoConsumer onThresholdReached;
    private final IoFunction streamGetter;
    private long written;
    private boolean exceeded;

    public StreamReader(long threshold, IoConsumer onThresholdReached, IoFunction streamGetter) {
        this.threshold = threshold;
        this.onThresholdReached = onThresholdReached;
        this.streamGetter = streamGetter;
    }

    @Override
    public void write(int b) throws IOException {
        if (!exceeded && written + 1 > threshold) {
            exceeded = true;
            onThresholdReached.accept(this);
        }
        ((OutputStream) streamGetter.apply(this)).write(b);
        written++;
    }
}
