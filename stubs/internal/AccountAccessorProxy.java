// Replaces Play services' IAccountAccessor.Stub.Proxy (a binder proxy for an account accessor in another process).
package internal;

import android.os.IBinder;

public final class AccountAccessorProxy implements AccountAccessor {
    private final IBinder remote;

    public AccountAccessorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
