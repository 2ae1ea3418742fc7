// Replaces flutter_secure_storage's SecurePreferencesCallback: once the storage is ready, runs the method call.
package app.bridge;

import app.plugin.Notifier;
import app.plugin.PluginOptions;
import app.tasks.TaskRunnable;
import channel.MethodInvocation;
import securestorage.SecureStorage;

public class ResultRelay {
    private final TaskRunnable runner;
    private final SecureStorage storage;

    public ResultRelay(TaskRunnable runner, SecureStorage storage, PluginOptions options, int kind, boolean unused) {
        this.runner = runner;
        this.storage = storage;
    }

    /** Runs the runner's call (write, read, readAll, containsKey, delete, deleteAll) and answers it. */
    public void onSuccess() {
        MethodInvocation call = (MethodInvocation) runner.secondary;
        Notifier result = (Notifier) runner.tertiary;
        try {
            String key = (String) call.argument("key");
            switch (call.method) {
                case "write":
                    String value = (String) call.argument("value");
                    if (value == null) {
                        result.error("null", null, null);
                        return;
                    }
                    storage.write(key, value);
                    result.success(null);
                    return;
                case "read":
                    result.success(storage.read(key));
                    return;
                case "readAll":
                    result.success(storage.readAll());
                    return;
                case "containsKey":
                    result.success(storage.containsKey(key));
                    return;
                case "delete":
                    storage.delete(key);
                    result.success(null);
                    return;
                case "deleteAll":
                    storage.deleteAll();
                    result.success(null);
                    return;
                default:
                    result.notImplemented();
            }
        } catch (Exception e) {
            runner.reportError(e);
        }
    }

    public void onError(Exception error) {
        runner.reportError(error);
    }
}
