// Replaces Flutter's JSONMessageCodec (io.flutter.plugin.common.JSONMessageCodec).
package channels;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** Messages as UTF-8 JSON; decoding gives org.json values (JSONObject, JSONArray, String, Number, Boolean). */
public final class JsonMessageCodec implements channel.MessageCodec {
    public static final JsonMessageCodec INSTANCE = new JsonMessageCodec();

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Object json = JSONObject.wrap(message);
        String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            // Text after the first value is ignored here; Flutter's codec rejects it.
            Object value = new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
