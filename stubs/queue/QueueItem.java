// Replaces an unidentified library's queued item type (nothing of it is called).
package queue;

public class QueueItem {
}
