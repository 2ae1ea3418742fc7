// Replaces Play services' per-API connection in GoogleApiManager (com.google.android.gms.common.api.internal.zabq).
package app.core;

import connection.ConnectionResult;

public final class ApiConnection {
    public final api.ApiClient client;
    /** Calls made on this connection, for the telemetry limit. */
    public int invocationCount;
    /** The result the connection last failed with, or null while it has not failed. */
    public ConnectionResult failure;

    public ApiConnection(api.ApiClient client) {
        this.client = client;
    }

    public void failConnection(ConnectionResult result, Exception exception) {
        this.failure = result;
    }
}
