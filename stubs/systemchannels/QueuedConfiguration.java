// Replaces Flutter's SettingsChannel.ConfigurationQueue.SentConfiguration (one settings generation sent to Dart).
package systemchannels;

public class QueuedConfiguration {
    public final int generationNumber;

    public QueuedConfiguration(int generationNumber) {
        this.generationNumber = generationNumber;
    }
}
