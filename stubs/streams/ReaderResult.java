// Replaces commons-io's NullOutputStream.
package streams;

import java.io.OutputStream;

public final class ReaderResult extends OutputStream {
    public static final ReaderResult DEFAULT = new ReaderResult();

    @Override
    public void write(int b) {
    }
}
