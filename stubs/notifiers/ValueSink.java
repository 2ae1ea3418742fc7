// Replaces the delegate type of a merged library notifier.
package notifiers;

public interface ValueSink {
    void deliver(Object value);
}
