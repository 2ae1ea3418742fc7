package app.solvetra.solvetra;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import channel.ChannelError;
import channel.JsonMethodCodec;
import channel.MethodCodec;
import channel.MethodInvocation;
import channel.StandardMethodCodec;
import io.sentry.transport.p_2;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs MainActivity on the engine replacement and plays Dart's part from a calls file
 * (system property "calls", default calls.example), one call a line: {@code channel method JSON-args}.
 * A JSON string under the key "bytes" is sent as UTF-8 bytes. Prints each reply and each call the app
 * makes to Dart. Run: {@code mvn -q test -Dtest=StartExample -Dcalls=calls.example}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    /** The app's channels; Dart's side prints the calls the app makes on them. */
    private static final String[] APP_CHANNELS = {"app.solvetra/native", "app.solvetra/sms_code"};

    /** The engine's own channels (flutter/*) speak the JSON method codec, the app's the standard one. */
    private static MethodCodec codecOf(String channel) {
        // The codec must match the channel's own, or the calls and replies cannot be decoded.
        return channel.startsWith("flutter/") ? JsonMethodCodec.INSTANCE : StandardMethodCodec.INSTANCE;
    }

    @Test
    public void run() throws Exception {
        String file = System.getProperty("calls", "calls.example");
        List<String> lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        p_2 dart = activity.engine.host.messenger.dart;
        for (String channel : APP_CHANNELS) {
            MethodCodec codec = codecOf(channel);
            // Every app-to-Dart call is answered with success and a null result, so the app never
            // waits on Dart.
            dart.setMessageHandler(channel, (message, reply) -> {
                MethodInvocation call = codec.decodeMethodCall(message);
                System.out.println("  app -> Dart: " + channel + " " + call.method + " " + show(call.arguments));
                reply.reply(codec.encodeSuccessEnvelope(null));
            });
        }
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // The limit of 3 keeps the spaces inside the JSON arguments. A line holding only a
            // channel sends an empty method name.
            String[] parts = line.split("\\s+", 3);
            String channel = parts[0];
            String method = parts.length > 1 ? parts[1] : "";
            Object args = parts.length > 2 ? fromJson(new JSONTokener(parts[2]).nextValue(), null) : null;
            MethodCodec codec = codecOf(channel);
            System.out.println("Dart -> app: " + channel + " " + method + " " + show(args));
            // A one-element array, because the reply lambda can only write to an effectively final
            // holder.
            String[] answer = {null};
            dart.send(channel, codec.encodeMethodCall(new MethodInvocation(method, args)), reply -> {
                // A null reply means no handler took the call, which the method-channel convention
                // reports as notImplemented.
                if (reply == null) {
                    answer[0] = "notImplemented";
                    return;
                }
                try {
                    answer[0] = "success " + show(codec.decodeEnvelope(reply));
                } catch (ChannelError e) {
                    answer[0] = "error " + e.code + " " + show(e.getMessage()) + " " + show(e.details);
                }
            });
            // Replies may be posted to the main looper or come from background threads. The loop
            // idles the looper, sleeps 10 ms and gives up after 10 s.
            long deadline = System.currentTimeMillis() + 10_000;
            while (answer[0] == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                if (answer[0] == null) {
                    Thread.sleep(10);
                }
            }
            System.out.println("  reply: " + (answer[0] != null ? answer[0] : "(none within 10 s)"));
        }
    }

    /** JSON to the codec's values: objects to maps, arrays to lists, whole numbers to int or long. */
    private static Object fromJson(Object json, String key) throws Exception {
        // JSONObject.NULL becomes Java null. Other values keep their key, so only a string
        // directly under "bytes" is turned into UTF-8 bytes.
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof String && "bytes".equals(key)) {
            return ((String) json).getBytes(StandardCharsets.UTF_8);
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String name = keys.next();
                map.put(name, fromJson(object.get(name), name));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Array items get no key, so strings inside a "bytes" array remain strings.
                list.add(fromJson(array.get(i), null));
            }
            return list;
        }
        // Whole numbers that fit in an int become Integer, so the codec writes them as ints. For
        // example, 5L becomes 5, while 3000000000 stays a Long. Doubles pass through unchanged.
        if (json instanceof Long && (Long) json == ((Long) json).intValue()) {
            return ((Long) json).intValue();
        }
        return json;
    }

    private static String show(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof byte[]) {
            // Byte arrays are shown by their length only.
            return "bytes[" + ((byte[]) value).length + "]";
        }
        if (value instanceof String) {
            // Backslashes are escaped before quotes, so a quote's added backslash is not doubled.
            return "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }
        if (value instanceof Map) {
            StringBuilder out = new StringBuilder("{");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // The length is still 1 only before the first entry, so the separator goes between
                // entries.
                out.append(out.length() > 1 ? ", " : "").append(show(entry.getKey())).append(": ").append(show(entry.getValue()));
            }
            return out.append("}").toString();
        }
        if (value instanceof List) {
            StringBuilder out = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                out.append(out.length() > 1 ? ", " : "").append(show(item));
            }
            return out.append("]").toString();
        }
        return String.valueOf(value);
    }
}
