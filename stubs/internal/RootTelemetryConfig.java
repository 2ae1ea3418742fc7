// Replaces Play services' RootTelemetryConfiguration (com.google.android.gms.common.internal.RootTelemetryConfiguration).
package internal;

public final class RootTelemetryConfig {
    public final int version;
    public final boolean methodInvocationEnabled;
    public final boolean timingEnabled;
    public final int batchPeriodMillis;
    public final int maxMethodInvocations;

    public RootTelemetryConfig(int version, boolean methodInvocationEnabled, boolean timingEnabled,
            int batchPeriodMillis, int maxMethodInvocations) {
        this.version = version;
        this.methodInvocationEnabled = methodInvocationEnabled;
        this.timingEnabled = timingEnabled;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocations = maxMethodInvocations;
    }
}
