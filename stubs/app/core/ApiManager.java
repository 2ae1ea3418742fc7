// Replaces Play services' GoogleApiManager (com.google.android.gms.common.api.internal.GoogleApiManager).
package app.core;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiManager {
    public final Map connections = new ConcurrentHashMap();
    /** The manager's thread; telemetry arrives there as message 18. */
    public final Handler handler;
    /** Set when telemetry was turned off for this process. */
    public boolean telemetryDisabled;

    public ApiManager(Handler handler) {
        this.handler = handler;
    }

    public boolean isTelemetryAllowed() {
        if (telemetryDisabled) {
            return false;
        }
        internal.RootTelemetryConfig config = internal.RootTelemetryConfigManager.getInstance().config;
        return config == null || config.methodInvocationEnabled;
    }
}
