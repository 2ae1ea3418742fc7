// Replaces Flutter's MethodCodec interface (io.flutter.plugin.common.MethodCodec).
package channel;

import java.nio.ByteBuffer;

public interface MethodCodec {
    ByteBuffer encodeMethodCall(MethodInvocation call);

    MethodInvocation decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    /** Answers the result, or throws {@link ChannelError} for an error envelope. */
    Object decodeEnvelope(ByteBuffer envelope);
}
