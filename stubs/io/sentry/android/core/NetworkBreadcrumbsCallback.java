// Replaces Sentry's NetworkBreadcrumbsCallback (io.sentry.android.core.NetworkBreadcrumbsIntegration$NetworkBreadcrumbsCallback).
package io.sentry.android.core;

import android.net.ConnectivityManager;

import io.sentry.transport.f_2;

public final class NetworkBreadcrumbsCallback extends ConnectivityManager.NetworkCallback {
    public NetworkBreadcrumbsCallback(Object buildInfo, f_2 dateProvider) {
    }
}
