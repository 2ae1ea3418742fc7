// Replaces Flutter's BinaryMessenger.BinaryMessageHandler (onMessage = r).
package messages;

import java.nio.ByteBuffer;

public interface BinaryHandler {
    void r(ByteBuffer message, messaging.BinaryReplyCallback reply);
}
