// Replaces Sentry's User (io.sentry.protocol.User).
package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.ObjectWriter;

public final class User implements JsonSerializable {
    public String id;
    public String username;

    @Override
    public void serialize(ObjectWriter writer, ILogger logger) {
        writer.beginObject();
        if (id != null) {
            writer.name("id").value(id);
        }
        if (username != null) {
            writer.name("username").value(username);
        }
        writer.endObject();
    }
}
