// Replaces flutter_secure_storage's FlutterSecureStoragePlugin (its context and storage).
package app.plugin;

import android.content.Context;

import securestorage.SecureStorage;

public class PluginHost {
    /** Null while the plugin is not attached to an engine. */
    public Context context;
    private SecureStorage storage;

    public PluginHost(Context context) {
        this.context = context;
    }

    /** The plugin's one storage, created on first use. */
    public static SecureStorage createWorker(PluginHost host, PluginOptions options) {
        if (host.storage == null) {
            host.storage = new SecureStorage(host.context);
        }
        return host.storage;
    }
}
