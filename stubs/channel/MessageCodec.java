// Replaces Flutter's MessageCodec interface (io.flutter.plugin.common.MessageCodec).
package channel;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
