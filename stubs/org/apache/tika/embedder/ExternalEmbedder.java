// Replaces Apache Tika's ExternalEmbedder (its stream-copy thread body).
package org.apache.tika.embedder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ExternalEmbedder {
    private ExternalEmbedder() {
    }

    /** Copies the stream to the end; a failure is printed and ends the copy. */
    public static void copyStream(InputStream in, OutputStream out) {
        try {
            in.transferTo(out);
        } catch (IOException e) {
            System.out.println("ERROR: " + e.getMessage());
        }
    }
}
