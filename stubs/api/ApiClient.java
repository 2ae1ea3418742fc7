// Replaces Play services' Api.Client (com.google.android.gms.common.api.Api.Client); not app.clients.ApiClient.
package api;

import java.util.Set;

public interface ApiClient {
    boolean requiresSignIn();

    void getRemoteService(internal.AccountAccessor accountAccessor, Set scopes);

    Set getScopes();

    void disconnect();

    void disconnect(String reason);
}
