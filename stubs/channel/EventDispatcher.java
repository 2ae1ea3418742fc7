// Replaces Flutter's MethodChannel (io.flutter.plugin.common.MethodChannel).
package channel;

import callbacks.Receiver;
import messaging.MessengerEndpoint;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;

public class EventDispatcher {
    public final MessengerEndpoint messenger;
    public final String name;
    public final MethodCodec codec;

    public EventDispatcher(MessengerEndpoint messenger, String name) {
        this(messenger, name, StandardMethodCodec.INSTANCE);
    }

    public EventDispatcher(MessengerEndpoint messenger, String name, JsonMethodCodec codec) {
        this(messenger, name, (MethodCodec) codec);
    }

    public EventDispatcher(MessengerEndpoint messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(CallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodInvocation call = codec.decodeMethodCall(message);
            Receiver result = new Receiver() {
                private boolean done;

                private void send(ByteBuffer envelope) {
                    if (done) {
                        throw new IllegalStateException("Reply already submitted");
                    }
                    done = true;
                    reply.reply(envelope);
                }

                @Override
                public void success(Object value) {
                    send(codec.encodeSuccessEnvelope(value));
                }

                @Override
                public void error(String code, String errorMessage, Object details) {
                    send(codec.encodeErrorEnvelope(code, errorMessage, details));
                }

                @Override
                public void notImplemented() {
                    send(null);
                }
            };
            try {
                handler.onMethodCall(call, result);
            } catch (Exception | LinkageError e) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                result.error("error", e.getMessage(), trace.toString());
            }
        });
    }

    public void invokeMethod(String method, Object arguments, Receiver callback) {
        messenger.send(name, codec.encodeMethodCall(new MethodInvocation(method, arguments)),
                callback == null ? null : reply -> {
                    if (reply == null) {
                        callback.notImplemented();
                        return;
                    }
                    Object value;
                    try {
                        value = codec.decodeEnvelope(reply);
                    } catch (ChannelError e) {
                        callback.error(e.code, e.getMessage(), e.details);
                        return;
                    }
                    callback.success(value);
                });
    }
}
