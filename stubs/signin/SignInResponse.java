// Replaces Play services' SignInResponse (com.google.android.gms.signin.internal.zak).
package signin;

import connection.ConnectionResult;
import internal.ResolveAccountResponse;

public final class SignInResponse {
    public final ConnectionResult connectionResult;
    public final ResolveAccountResponse resolveAccountResponse;

    public SignInResponse(ConnectionResult connectionResult, ResolveAccountResponse resolveAccountResponse) {
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }
}
