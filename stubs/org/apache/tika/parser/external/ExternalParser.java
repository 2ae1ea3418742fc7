// Replaces Apache Tika's ExternalParser (its input-feeding thread body).
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ExternalParser {
    private ExternalParser() {
    }

    /** Feeds the stream to the process's standard input, then closes it; I/O failures are ignored. */
    public static void sendInput(Process process, InputStream in) {
        try (OutputStream stdin = process.getOutputStream()) {
            in.transferTo(stdin);
        } catch (IOException e) {
            // The process may have stopped reading.
        }
    }
}
