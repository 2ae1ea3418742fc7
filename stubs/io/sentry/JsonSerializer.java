// Replaces Sentry's JsonSerializer (io.sentry.JsonSerializer): objects and envelopes to JSON through j3_2's writer.
package io.sentry;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

public final class JsonSerializer {
    private static final int MAX_DEPTH = 100;
    private final SentryOptions options;

    public JsonSerializer(SentryOptions options) {
        this.options = options;
    }

    public void serialize(Object entity, Writer writer) throws IOException {
        j3_2 json = new j3_2(writer, MAX_DEPTH);
        json.value(options.getLogger(), entity);
        writer.flush();
    }

    /** Envelope format: header JSON, newline, then per item its header JSON, newline, payload, newline. */
    public void serialize(j3_2 envelope, OutputStream stream) throws Exception {
        Writer writer = new BufferedWriter(new OutputStreamWriter(stream, StandardCharsets.UTF_8));
        serialize(envelope.primary, writer);
        writer.write("\n");
        for (Object o : (Collection<?>) envelope.secondary) {
            SentryEnvelopeItem item = (SentryEnvelopeItem) o;
            byte[] data = item.getData();
            StringWriter header = new StringWriter();
            j3_2 json = new j3_2(header, MAX_DEPTH);
            json.beginObject();
            json.name("type").value(item.type);
            json.name("length").value((long) data.length);
            json.endObject();
            writer.write(header.toString());
            writer.write("\n");
            writer.flush();
            stream.write(data);
            writer.write("\n");
        }
        writer.flush();
    }
}
