// Replaces an unidentified library's owner of a queue state.
package queue;

public final class QueueOwner {
    public final QueueState queueState = new QueueState();
}
