// Replaces Play services' SignInCoordinator (com.google.android.gms.common.api.internal.zact).
package app.core;

import java.util.Set;

public final class SignInCoordinator {
    public final ConnectionCallbacks callbacks;
    public final api.ApiClient signInClient;
    public final Set scopes;

    public SignInCoordinator(ConnectionCallbacks callbacks, api.ApiClient signInClient, Set scopes) {
        this.callbacks = callbacks;
        this.signInClient = signInClient;
        this.scopes = scopes;
    }
}
