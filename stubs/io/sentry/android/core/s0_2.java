// Replaces Sentry's NetworkBreadcrumbsCallback (io.sentry.android.core.NetworkBreadcrumbsIntegration$NetworkBreadcrumbsCallback).
package io.sentry.android.core;

import android.net.ConnectivityManager;
import android.net.Network;

import io.sentry.transport.f_2;

public final class s0_2 extends ConnectivityManager.NetworkCallback {
    public final Object buildInfo;
    public final f_2 dateProvider;
    public volatile String lastEvent;
    public volatile long lastEventMillis;

    public s0_2(Object buildInfo, f_2 dateProvider) {
        this.buildInfo = buildInfo;
        this.dateProvider = dateProvider;
    }

    @Override
    public void onAvailable(Network network) {
        record("NETWORK_AVAILABLE");
    }

    @Override
    public void onLost(Network network) {
        record("NETWORK_LOST");
    }

    private void record(String event) {
        lastEvent = event;
        lastEventMillis = dateProvider.c();
    }
}
