// Replaces Play services' telemetry message payload (com.google.android.gms.common.api.internal.zace).
package app.core;

public final class TelemetryMessage {
    public final internal.MethodInvocation invocation;
    public final int version;
    public final int batchPeriodMillis;
    public final int maxMethodInvocations;

    public TelemetryMessage(internal.MethodInvocation invocation, int version, int batchPeriodMillis, int maxMethodInvocations) {
        this.invocation = invocation;
        this.version = version;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocations = maxMethodInvocations;
    }
}
