// Replaces Play services' ConnectionInfo (com.google.android.gms.common.internal.zzk).
package internal;

public final class ConnectionInfo {
    public final ConnectionTelemetryConfig telemetryConfiguration;

    public ConnectionInfo(ConnectionTelemetryConfig telemetryConfiguration) {
        this.telemetryConfiguration = telemetryConfiguration;
    }
}
