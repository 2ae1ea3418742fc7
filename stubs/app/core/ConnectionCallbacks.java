// Replaces Play services' connection callbacks of one API client in GoogleApiManager (com.google.android.gms.common.api.internal.zabs).
package app.core;

import java.util.Set;

import connection.ConnectionResult;

public final class ConnectionCallbacks {
    public final api.ApiClient client;
    public final ApiManager manager;
    public final ApiKey apiKey;
    public boolean connected;
    public internal.AccountAccessor accountAccessor;
    public Set scopes;

    public ConnectionCallbacks(ApiManager manager, api.ApiClient client, ApiKey apiKey) {
        this.manager = manager;
        this.client = client;
        this.apiKey = apiKey;
    }

    /** Fails the key's connection, if it is still there. */
    public void onConnectionFailure(ConnectionResult result) {
        ApiConnection connection = (ApiConnection) manager.connections.get(apiKey);
        if (connection != null) {
            connection.failConnection(result, null);
        }
    }
}
