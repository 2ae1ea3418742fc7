// Replaces an unidentified library's queue state holder.
package queue;

public final class QueueState {
    /** Created on the first enqueue. */
    public PendingQueue pendingQueue;
}
