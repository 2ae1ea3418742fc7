// Replaces Sentry's JsonObjectSerializer (io.sentry.JsonObjectSerializer): writes any value through an ObjectWriter.
package serializer;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.ObjectWriter;
import io.sentry.SentryLevel;
import io.sentry.j3_2;
import io.sentry.vendor.gson.stream.JsonWriter;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class ObjectSerializer {
    public final int maxDepth;
    private int depth;

    public ObjectSerializer(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public void serialize(ObjectWriter writer, ILogger logger, Object value) {
        if (value == null) {
            writer.value((String) null);
        } else if (value instanceof Character || value instanceof String) {
            writer.value(value.toString());
        } else if (value instanceof Boolean) {
            writer.value(((Boolean) value).booleanValue());
        } else if (value instanceof Double || value instanceof Float) {
            writer.value(((Number) value).doubleValue());
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            writer.value(((Number) value).longValue());
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Date) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            writer.value(format.format((Date) value));
        } else if (value instanceof Enum) {
            writer.value(((Enum<?>) value).name().toLowerCase(Locale.ROOT));
        } else if (depth >= maxDepth) {
            // Too deep: the value is cut off, as the reflection serializer does past its depth.
            logger.log(SentryLevel.DEBUG, "Max depth exceeded. Calling toString() on object.");
            writer.value(value.toString());
        } else {
            depth++;
            try {
                if (value instanceof JsonSerializable) {
                    ((JsonSerializable) value).serialize(writer, logger);
                } else if (value instanceof Map) {
                    writer.beginObject();
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        writer.name(String.valueOf(entry.getKey()));
                        serialize(writer, logger, entry.getValue());
                    }
                    writer.endObject();
                } else if (value instanceof Collection || value.getClass().isArray()) {
                    JsonWriter json = (JsonWriter) ((j3_2) writer).primary;
                    json.beginArray();
                    if (value instanceof Collection) {
                        for (Object item : (Collection<?>) value) {
                            serialize(writer, logger, item);
                        }
                    } else {
                        for (int i = 0; i < Array.getLength(value); i++) {
                            serialize(writer, logger, Array.get(value, i));
                        }
                    }
                    json.endArray();
                } else {
                    writer.value(value.toString());
                }
            } finally {
                depth--;
            }
        }
    }
}
