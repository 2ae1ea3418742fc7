// Replaces Sentry's NetworkBreadcrumbsIntegration (io.sentry.android.core.NetworkBreadcrumbsIntegration).
package io.sentry.android.core;

import android.content.Context;

import io.sentry.ILogger;

public final class NetworkBreadcrumbsIntegration {
    public final Context h;
    /** The build-info provider (SDK level); the registration reads Build.VERSION itself. */
    public final Object i;
    public final ILogger j;
    public final Object k = new Object();
    public boolean l;
    public NetworkBreadcrumbsCallback n;

    public NetworkBreadcrumbsIntegration(Context context, Object buildInfo, ILogger logger) {
        this.h = context;
        this.i = buildInfo;
        this.j = logger;
    }
}
