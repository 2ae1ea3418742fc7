// Replaces Sentry's NetworkBreadcrumbsCallback (io.sentry.android.core.NetworkBreadcrumbsIntegration$NetworkBreadcrumbsCallback).
package io.sentry.android.core;

import android.net.ConnectivityManager;

import io.sentry.transport.ICurrentDateProvider;

public final class NetworkBreadcrumbsCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Ignores its arguments, unlike Sentry's.
     */
    public NetworkBreadcrumbsCallback(Object buildInfo, ICurrentDateProvider dateProvider) {
    }
}
