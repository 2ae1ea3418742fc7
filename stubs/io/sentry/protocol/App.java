// Replaces Sentry's App context (io.sentry.protocol.App).
package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.ObjectWriter;

import java.util.List;

public final class App implements JsonSerializable {
    public List<String> viewNames;

    @Override
    public void serialize(ObjectWriter writer, ILogger logger) {
        writer.beginObject();
        if (viewNames != null) {
            writer.name("view_names").value(logger, viewNames);
        }
        writer.endObject();
    }
}
