// Replaces Play services' TaskApiCall as built by its Builder (com.google.android.gms.common.api.internal.zacv).
package app.core;

public final class TaskRequest {
    /** The builder; its target is the remote call. */
    public final DispatchTask builder;

    public TaskRequest(DispatchTask builder, connection.Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        // Features, auto-resolve flag and method key are dropped.
        this.builder = builder;
    }
}
