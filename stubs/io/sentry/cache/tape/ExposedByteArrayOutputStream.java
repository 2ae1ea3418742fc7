// Replaces Flutter's StandardMessageCodec.ExposedByteArrayOutputStream.
package io.sentry.cache.tape;

import java.io.ByteArrayOutputStream;

public class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    /** The backing array (valid up to size()). */
    public byte[] buffer() {
        return buf;
    }
}
