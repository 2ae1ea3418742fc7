// Replaces Play services' RootTelemetryConfigManager (com.google.android.gms.common.internal.RootTelemetryConfigManager).
package internal;

public final class RootTelemetryConfigManager {
    private static final RootTelemetryConfigManager INSTANCE = new RootTelemetryConfigManager();

    /** The configuration Play services last sent; null until it sends one (none does here). */
    public volatile RootTelemetryConfig config;

    public static RootTelemetryConfigManager getInstance() {
        return INSTANCE;
    }
}
