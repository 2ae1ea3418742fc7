// Replaces Play services' BaseGmsClient (com.google.android.gms.common.internal.BaseGmsClient).
package com.google.android.gms.common.internal;

import java.util.Collections;
import java.util.Set;

import api.ApiClient;
import internal.AccountAccessor;
import internal.ConnectionInfo;

/** A plain client: it connects when asked for its service; no Play services process is bound. */
public class BaseGmsClient implements ApiClient {
    /** Connection info the service sent on connect (carries the telemetry configuration). */
    public ConnectionInfo connectionInfo;
    /** The service id in Play services. */
    public int serviceId;
    public boolean connecting;
    public boolean connected;
    public String disconnectReason;

    /** isConnecting */
    public boolean isConnecting() {
        return connecting;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public void getRemoteService(AccountAccessor accountAccessor, Set scopes) {
        connecting = false;
        connected = true;
    }

    @Override
    public Set getScopes() {
        return Collections.emptySet();
    }

    @Override
    public void disconnect() {
        connecting = false;
        connected = false;
    }

    @Override
    public void disconnect(String reason) {
        disconnectReason = reason;
        disconnect();
    }
}
