// Replaces Flutter's BasicMessageChannel.MessageHandler.
package messages;

public interface MessageReceiver {
    void onMessage(Object message, channel.MessageReply reply);
}
