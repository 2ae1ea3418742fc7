// Replaces a message holder of a merged library lambda (its payload is handed to a listener).
package app.messages;

public final class Message {
    public final Object payload;

    public Message(Object payload) {
        this.payload = payload;
    }
}
