// Replaces Flutter's GeneratedPluginRegistrant (io.flutter.plugins.GeneratedPluginRegistrant).
package plugins;

import engine.Engine;

public final class PluginRegistrant {
    private PluginRegistrant() {
    }

    /** Registers the plugin pieces the tree holds on the engine's messenger. */
    public static void register(Engine engine) {
        // shared_preferences_android (DataStore backend, app/data).
        app.data.PreferenceStore.setUp(engine.host.messenger, engine.context);
    }
}
