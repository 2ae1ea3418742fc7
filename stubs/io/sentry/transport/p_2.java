// Replaces the Flutter engine's in-process binary messenger (DartMessenger), the localization call handler and a billing request holder.
package io.sentry.transport;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import messages.BinaryHandler;
import messaging.BinaryReplyCallback;
import messaging.MessengerEndpoint;

/**
 * Messenger role: {@code new p_2()} is the engine's messenger, the app's end of an in-process pipe;
 * {@link #dart} is the other end, which plays Dart's side. A message sent on one end reaches the
 * handler registered under the same channel name on the other end; with no handler the reply is
 * null (a method channel reads that as notImplemented). Delivery is synchronous on the caller's thread.
 */
public class p_2 implements MessengerEndpoint, channel.CallHandler {
    /** The other end of the pipe (the engine's messenger's {@code dart} is Dart's side, and back). */
    public final p_2 dart;
    private final Map<String, BinaryHandler> handlers = new HashMap<>();

    public p_2() {
        this.dart = new p_2(this);
    }

    private p_2(p_2 peer) {
        this.dart = peer;
    }

    // Localization role: the "flutter/localization" call handler of its owner (io.sentry.j3_2 tag 14).
    public p_2(Object owner) {
        this.dart = null;
    }

    @Override
    public void onMethodCall(channel.MethodInvocation call, callbacks.Receiver result) {
        // As in Flutter's LocalizationChannel: without a localization message handler (j3_2 tag 14
        // never sets one) a call is left unanswered; other methods are not implemented.
        if (!"Localization.getStringResource".equals(call.method)) {
            result.notImplemented();
        }
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReplyCallback callback) {
        BinaryHandler handler;
        synchronized (dart.handlers) {
            handler = dart.handlers.get(channel);
        }
        BinaryReplyCallback reply = callback != null ? callback : ignored -> { };
        if (handler == null) {
            reply.reply(null);
            return;
        }
        if (message != null) {
            message.position(0);
        }
        handler.onMessage(message, r -> {
            if (r != null) {
                r.position(0);
            }
            reply.reply(r);
        });
    }

    @Override
    public void setMessageHandler(String channel, BinaryHandler handler) {
        synchronized (handlers) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }

    /** Billing trial-request role: the callback (an app.reply.ReplySender) that gets the trial answer. */
    public Object h_2;
}
