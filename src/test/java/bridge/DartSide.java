package bridge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.solvetra.solvetra.MainActivity;
import channel.*;
import io.sentry.transport.p_2;
import java.util.*;
import org.robolectric.Robolectric;

/** Test helper: Dart's side of "app.solvetra/native" through the engine's messenger and codec. */
public final class DartSide {
    private static final String CHANNEL = "app.solvetra/native";
    private static final StandardMethodCodec CODEC = StandardMethodCodec.INSTANCE;
    /**
     * Stands for a null answer. await can then tell "answered with null" from "not answered yet",
     * which leaves the holder null.
     */
    private static final Object NULL = new Object();
    public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    public final p_2 messenger = activity.engine.host.messenger;
    public final List<MethodInvocation> received = new ArrayList<>();

    public DartSide() {
        // Every call the app makes to Dart is recorded and answered with a null success, so no
        // native caller is left waiting.
        messenger.dart.setMessageHandler(CHANNEL, (message, reply) -> {
            received.add(CODEC.decodeMethodCall(message));
            reply.reply(CODEC.encodeSuccessEnvelope(null));
        });
    }

    /** Sends a call; the answer (value, or ChannelError) lands in the holder. */
    public Object[] send(String method, Object arguments) {
        Object[] answer = new Object[1];
        messenger.dart.send(CHANNEL, CODEC.encodeMethodCall(new MethodInvocation(method, arguments)), reply -> {
            try {
                // A null reply means nothing took the method. Error envelopes are stored as
                // ChannelError instead of being thrown out of the reply callback.
                answer[0] = reply == null ? "notImplemented" : CODEC.decodeEnvelope(reply);
            } catch (ChannelError e) {
                answer[0] = e;
            }
            answer[0] = answer[0] == null ? NULL : answer[0];
        });
        return answer;
    }

    public static Object await(Object[] answer) {
        // Pumps the main looper for up to 5 seconds of wall time. If nothing lands, the holder's
        // null is returned as null.
        for (long end = System.currentTimeMillis() + 5000; answer[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return answer[0] == NULL ? null : answer[0];
    }

    public Object call(String method, Object arguments) {
        return await(send(method, arguments));
    }

    /**
     * Arguments alternate key and value, and every key must be a String. An odd count throws on
     * the last key's missing value.
     */
    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
