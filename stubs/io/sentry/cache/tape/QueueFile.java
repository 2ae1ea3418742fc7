// Replaces tape's QueueFile (io.sentry.cache.tape.QueueFile): a file-backed FIFO of byte records with a size cap.
package io.sentry.cache.tape;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/** File layout: int magic, int count, then count records of (int length, bytes). */
public final class QueueFile implements Closeable {
    /**
     * Own magic and a linear layout, unlike tape's ring buffer, so a tape file fails here.
     */
    private static final int MAGIC = 0x51554531;
    private static final int HEADER = 8;
    public final RandomAccessFile raf;
    public final int maxElements;
    private final List<Long> offsets = new ArrayList<>();
    private long end = HEADER;

    /** initializeFromFile: creates an empty queue file atomically if missing, then opens it. */
    public static RandomAccessFile initializeFromFile(File file) throws IOException {
        if (!file.exists()) {
            File tmp = new File(file.getPath() + ".tmp");
            try (RandomAccessFile r = new RandomAccessFile(tmp, "rwd")) {
                r.setLength(0);
                r.writeInt(MAGIC);
                r.writeInt(0);
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("Rename failed!");
            }
        }
        return new RandomAccessFile(file, "rwd");
    }

    public QueueFile(File file, RandomAccessFile raf, int maxElements) throws IOException {
        this.raf = raf;
        this.maxElements = maxElements;
        long length = raf.length();
        if (length < HEADER) {
            throw new IOException("File is truncated: " + file);
        }
        raf.seek(0);
        if (raf.readInt() != MAGIC) {
            throw new IOException("Unknown queue file format: " + file);
        }
        int count = raf.readInt();
        long pos = HEADER;
        for (int n = 0; n < count; n++) {
            if (pos + 4 > length) {
                throw new IOException("File is corrupt: " + file);
            }
            raf.seek(pos);
            int size = raf.readInt();
            if (size < 0 || pos + 4 + size > length) {
                throw new IOException("File is corrupt: " + file);
            }
            offsets.add(pos);
            pos += 4 + size;
        }
        end = pos;
    }

    /** Appends a record; at full capacity the oldest record is removed first. */
    public synchronized void add(byte[] data) throws IOException {
        if (maxElements > 0 && offsets.size() >= maxElements) {
            remove();
        }
        raf.seek(end);
        raf.writeInt(data.length);
        raf.write(data);
        offsets.add(end);
        end += 4 + data.length;
        raf.setLength(end);
        writeCount();
    }

    /** Removes the oldest record. */
    public synchronized void remove() throws IOException {
        if (offsets.isEmpty()) {
            return;
        }
        // Shifts every later record down, where tape only moves its head pointer.
        long from = offsets.size() > 1 ? offsets.get(1) : end;
        long shift = from - HEADER;
        byte[] rest = new byte[(int) (end - from)];
        raf.seek(from);
        raf.readFully(rest);
        raf.seek(HEADER);
        raf.write(rest);
        offsets.remove(0);
        for (int n = 0; n < offsets.size(); n++) {
            offsets.set(n, offsets.get(n) - shift);
        }
        end -= shift;
        raf.setLength(end);
        writeCount();
    }

    private void writeCount() throws IOException {
        raf.seek(4);
        raf.writeInt(offsets.size());
    }

    @Override
    public synchronized void close() throws IOException {
        raf.close();
    }
}
