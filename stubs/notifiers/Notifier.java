// Replaces a merged library notifier that hands values on to its delegate.
package notifiers;

public final class Notifier {
    public final ValueSink delegate;

    public Notifier(ValueSink delegate) {
        this.delegate = delegate;
    }
}
