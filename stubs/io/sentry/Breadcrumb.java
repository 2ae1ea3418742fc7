// Replaces Sentry's Breadcrumb (io.sentry.Breadcrumb).
package io.sentry;

import java.util.Date;

public final class Breadcrumb implements JsonSerializable {
    public final Date timestamp;
    public String message;
    public String category;
    public String type;
    public SentryLevel level;

    public Breadcrumb(Date timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void serialize(ObjectWriter writer, ILogger logger) {
        writer.beginObject();
        writer.name("timestamp").value(logger, timestamp);
        if (message != null) {
            writer.name("message").value(message);
        }
        if (category != null) {
            writer.name("category").value(category);
        }
        if (type != null) {
            writer.name("type").value(type);
        }
        if (level != null) {
            writer.name("level").value(logger, level);
        }
        writer.endObject();
    }
}
