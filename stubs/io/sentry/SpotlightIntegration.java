// Replaces Sentry's SpotlightIntegration (io.sentry.SpotlightIntegration); the URL comes from the options (this machine).
package io.sentry;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;

public final class SpotlightIntegration {
    public final SentryOptions options;
    public final ILogger logger;

    public SpotlightIntegration(SentryOptions options) {
        this.options = options;
        this.logger = options.getLogger();
    }

    /** A gzip envelope POST to the given URL. */
    public static HttpURLConnection createConnection(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
        connection.setReadTimeout(1000);
        connection.setConnectTimeout(1000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/x-sentry-envelope");
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("Connection", "close");
        connection.connect();
        return connection;
    }

    /** Drains the response and drops the connection. */
    public static void closeAndDisconnect(HttpURLConnection connection) {
        try (InputStream ignored = connection.getInputStream()) {
            // Nothing to read.
        } catch (IOException ignored) {
            // The response body is not needed.
        } finally {
            connection.disconnect();
        }
    }
}
