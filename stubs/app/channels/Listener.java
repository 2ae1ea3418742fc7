// Replaces Flutter's BasicMessageChannel.Reply on the sending side (reply = onKeyEventHandled), as the key-event reply uses it.
package app.channels;

public interface Listener {
    void onKeyEventHandled(Object reply);
}
