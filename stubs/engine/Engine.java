// Replaces Flutter's FlutterEngine (io.flutter.embedding.engine.FlutterEngine).
package engine;

import io.sentry.transport.p_2;
import messaging.MessageHost;

public class Engine {
    public final MessageHost host;
    /** The application context plugins are registered with (null for a bare engine). */
    public final android.content.Context context;

    public Engine() {
        this(null);
    }

    public Engine(android.content.Context context) {
        this.context = context;
        this.host = new MessageHost(new p_2());
    }
}
