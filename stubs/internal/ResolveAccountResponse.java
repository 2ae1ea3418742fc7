// Replaces Play services' ResolveAccountResponse (com.google.android.gms.common.internal.zav).
package internal;

import android.os.IBinder;

import connection.ConnectionResult;

public final class ResolveAccountResponse {
    public final ConnectionResult connectionResult;
    public final IBinder accountAccessorBinder;

    public ResolveAccountResponse(ConnectionResult connectionResult, IBinder accountAccessorBinder) {
        this.connectionResult = connectionResult;
        this.accountAccessorBinder = accountAccessorBinder;
    }
}
