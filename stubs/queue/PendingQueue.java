// Replaces an unidentified library's pending queue.
package queue;

import java.util.ArrayDeque;

public final class PendingQueue {
    public final ArrayDeque<QueueItem> items = new ArrayDeque<>();

    public synchronized void enqueue(QueueItem item) {
        items.add(item);
    }
}
