// Replaces Play services' MethodInvocation telemetry record (com.google.android.gms.common.internal.MethodInvocation); not channel.MethodInvocation.
package internal;

public final class MethodInvocation {
    public final int methodKey;
    public final int resultStatusCode;
    public final int connectionResultStatusCode;
    public final int serviceId;
    public final int latencyMillis;

    public MethodInvocation(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis,
            long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }
}
