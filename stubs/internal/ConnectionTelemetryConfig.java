// Replaces Play services' ConnectionTelemetryConfiguration (com.google.android.gms.common.internal.ConnectionTelemetryConfiguration).
package internal;

public final class ConnectionTelemetryConfig {
    public final boolean enabled;
    public final boolean timingEnabled;
    /** Method keys that may be reported (null: all but the block-list). */
    public final int[] methodAllowlist;
    public final int maxMethodInvocations;
    /** Method keys never reported; read only when there is no allow-list. */
    public final int[] methodBlocklist;

    public ConnectionTelemetryConfig(boolean enabled, boolean timingEnabled, int[] methodAllowlist,
            int maxMethodInvocations, int[] methodBlocklist) {
        this.enabled = enabled;
        this.timingEnabled = timingEnabled;
        this.methodAllowlist = methodAllowlist;
        this.maxMethodInvocations = maxMethodInvocations;
        this.methodBlocklist = methodBlocklist;
    }
}
