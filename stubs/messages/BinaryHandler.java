// Replaces Flutter's BinaryMessenger.BinaryMessageHandler.
package messages;

import java.nio.ByteBuffer;

public interface BinaryHandler {
    void onMessage(ByteBuffer message, messaging.BinaryReplyCallback reply);
}
