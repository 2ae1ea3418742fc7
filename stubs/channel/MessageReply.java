// Replaces Flutter's BasicMessageChannel.Reply.
package channel;

public interface MessageReply {
    void reply(Object reply);
}
