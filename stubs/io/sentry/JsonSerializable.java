// Replaces Sentry's JsonSerializable (io.sentry.JsonSerializable): objects that write themselves as JSON.
package io.sentry;

public interface JsonSerializable {
    void serialize(ObjectWriter writer, ILogger logger);
}
