// Replaces Play services' telemetry message payload (com.google.android.gms.common.api.internal.zace).
package app.core;

public final class TelemetryMessage {
    public final internal.MethodInvocation invocation;
    public final int maxMethodInvocations;

    public TelemetryMessage(internal.MethodInvocation invocation, int version, int batchPeriodMillis, int maxMethodInvocations) {
        this.invocation = invocation;
        this.maxMethodInvocations = maxMethodInvocations;
    }
}
