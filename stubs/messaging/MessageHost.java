// Replaces Flutter's DartExecutor (the engine's binary messenger holder).
package messaging;

import io.sentry.transport.p_2;

public class MessageHost {
    /** The engine's in-process messenger; its {@code dart} end plays Dart's side. */
    public final p_2 messenger;

    public MessageHost(p_2 messenger) {
        this.messenger = messenger;
    }
}
