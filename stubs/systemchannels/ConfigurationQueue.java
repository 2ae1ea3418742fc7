// Replaces Flutter's SettingsChannel.ConfigurationQueue (settings generations Dart has not acknowledged yet).
package systemchannels;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ConfigurationQueue {
    public final ConcurrentLinkedQueue<QueuedConfiguration> queue = new ConcurrentLinkedQueue<>();
}
