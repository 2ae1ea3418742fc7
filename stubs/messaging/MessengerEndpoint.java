// Replaces Flutter's BinaryMessenger (io.flutter.plugin.common.BinaryMessenger).
package messaging;

import java.nio.ByteBuffer;

public interface MessengerEndpoint {
    void send(String channel, ByteBuffer message, BinaryReplyCallback callback);

    void setMessageHandler(String channel, messages.BinaryHandler handler);
}
