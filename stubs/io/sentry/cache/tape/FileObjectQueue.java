// Replaces tape's FileObjectQueue (io.sentry.cache.tape.FileObjectQueue): objects through a converter into a QueueFile.
package io.sentry.cache.tape;

import app.core.DispatchTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class FileObjectQueue extends ObjectQueue {
    public final QueueFile queueFile;
    public final DispatchTask converter;

    public FileObjectQueue(QueueFile queueFile, DispatchTask converter) {
        this.queueFile = queueFile;
        this.converter = converter;
    }

    @Override
    public void add(Object entry) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        converter.toStream(entry, bytes);
        queueFile.add(bytes.toByteArray());
    }
}
