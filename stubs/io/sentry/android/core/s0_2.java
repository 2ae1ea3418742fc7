// Replaces Sentry's NetworkBreadcrumbsCallback (io.sentry.android.core.NetworkBreadcrumbsIntegration$NetworkBreadcrumbsCallback).
package io.sentry.android.core;

import android.net.ConnectivityManager;

import io.sentry.transport.f_2;

public final class s0_2 extends ConnectivityManager.NetworkCallback {
    public s0_2(Object buildInfo, f_2 dateProvider) {
    }
}
