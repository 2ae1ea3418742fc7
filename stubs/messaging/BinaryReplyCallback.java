// Replaces Flutter's BinaryMessenger.BinaryReply.
package messaging;

import java.nio.ByteBuffer;

public interface BinaryReplyCallback {
    void reply(ByteBuffer reply);
}
