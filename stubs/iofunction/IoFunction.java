// Replaces commons-io's IOFunction as used by ThresholdingOutputStream (its output-stream getter).
package iofunction;

import java.io.IOException;

import streams.StreamReader;

public interface IoFunction {
    Object apply(StreamReader stream) throws IOException;
}
