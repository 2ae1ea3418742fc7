// Replaces Flutter's StandardMethodCodec over the standard message codec.
package channel;

import app.channels.MessageCodec;
import io.sentry.cache.tape.ExposedByteArrayOutputStream;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec(MessageCodec.INSTANCE);

    private final MessageCodec codec;

    public StandardMethodCodec(MessageCodec messageCodec) {
        this.codec = messageCodec;
    }

    private static ByteBuffer wrap(ExposedByteArrayOutputStream stream) {
        ByteBuffer buffer = ByteBuffer.allocate(stream.size());
        buffer.put(stream.buffer(), 0, stream.size());
        buffer.flip();
        return buffer;
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodInvocation call) {
        ExposedByteArrayOutputStream stream = new ExposedByteArrayOutputStream();
        codec.writeTo(stream, call.method);
        codec.writeTo(stream, call.arguments);
        return wrap(stream);
    }

    @Override
    public MethodInvocation decodeMethodCall(ByteBuffer message) {
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object method = codec.readFrom(message);
        Object arguments = codec.readFrom(message);
        if (method instanceof String && !message.hasRemaining()) {
            return new MethodInvocation((String) method, arguments);
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        ExposedByteArrayOutputStream stream = new ExposedByteArrayOutputStream();
        stream.write(0);
        codec.writeTo(stream, result);
        return wrap(stream);
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        ExposedByteArrayOutputStream stream = new ExposedByteArrayOutputStream();
        stream.write(1);
        codec.writeTo(stream, code);
        codec.writeTo(stream, message);
        // A Throwable is sent as its toString here; Flutter's StandardMethodCodec sends its stack
        // trace.
        codec.writeTo(stream, details instanceof Throwable ? String.valueOf(details) : details);
        return wrap(stream);
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        byte flag = envelope.get();
        if (flag == 0) {
            Object result = codec.readFrom(envelope);
            if (!envelope.hasRemaining()) {
                return result;
            }
        } else if (flag == 1) {
            Object code = codec.readFrom(envelope);
            Object message = codec.readFrom(envelope);
            Object details = codec.readFrom(envelope);
            if (code instanceof String && (message == null || message instanceof String) && !envelope.hasRemaining()) {
                throw new ChannelError((String) code, (String) message, details);
            }
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }
}
