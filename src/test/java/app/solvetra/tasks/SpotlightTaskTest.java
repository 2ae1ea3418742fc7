package app.solvetra.tasks;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import io.sentry.SentryEnvelopeItem;
import io.sentry.SentryOptions;
import io.sentry.SpotlightIntegration;
import io.sentry.j3_2;
import io.sentry.protocol.SentryId;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sentry integrations run by TaskRunnable: the Spotlight envelope send (to this machine). */
@RunWith(RobolectricTestRunner.class)
public class SpotlightTaskTest {
    @Test
    public void spotlightPostsTheGzippedEnvelopeToTheConfiguredLocalUrl() throws Exception {
        // Port 0 lets the system pick a free port. The handler un-gzips the body, so only a
        // gzipped POST gives the expected text.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        server.createContext("/stream", exchange -> {
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                in.transferTo(received);
            }
            // -1 sends 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            // The property is set before the options are created and cleared in finally, so no
            // later test sees it.
            System.setProperty(SentryOptions.SPOTLIGHT_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/stream");
            SentryOptions options = new SentryOptions();
            j3_2 envelope = new j3_2(new SentryId("0123456789abcdef0123456789abcdef"), new io.sentry.protocol.SdkVersion(),
                    new SentryEnvelopeItem("event", () -> "{\"message\":\"hi\"}".getBytes(StandardCharsets.UTF_8)));
            new TaskRunnable(new SpotlightIntegration(options), 7, envelope).run();
            // The length 16 is the byte count of {"message":"hi"}.
            assertEquals("{\"event_id\":\"0123456789abcdef0123456789abcdef\"}\n{\"type\":\"event\",\"length\":16}\n{\"message\":\"hi\"}\n",
                    received.toString(StandardCharsets.UTF_8));
        } finally {
            System.clearProperty(SentryOptions.SPOTLIGHT_URL_PROPERTY);
            server.stop(0);
        }
    }
}
