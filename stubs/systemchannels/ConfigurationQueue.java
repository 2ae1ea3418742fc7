// Replaces Flutter's SettingsChannel.ConfigurationQueue (settings generations Dart has not acknowledged yet).
package systemchannels;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ConfigurationQueue {
    public final ConcurrentLinkedQueue<QueuedConfiguration> queue = new ConcurrentLinkedQueue<>();

    /** Queues the configuration; the returned reply (io.sentry.j3_2 tag 15) drops it once Dart answers. */
    public channel.MessageReply enqueue(QueuedConfiguration configuration) {
        queue.add(configuration);
        return new io.sentry.j3_2(this, 15, configuration);
    }
}
