// Replaces Sentry's NetworkBreadcrumbsIntegration (io.sentry.android.core.NetworkBreadcrumbsIntegration).
package io.sentry.android.core;

import android.content.Context;

import io.sentry.ILogger;

public final class NetworkBreadcrumbsIntegration {
    public final Context context;
    /** The build-info provider (SDK level); the registration reads Build.VERSION itself. */
    public final Object buildInfoProvider;
    public final ILogger logger;
    public final Object startLock = new Object();
    public boolean isClosed;
    public NetworkBreadcrumbsCallback networkCallback;

    public NetworkBreadcrumbsIntegration(Context context, Object buildInfo, ILogger logger) {
        this.context = context;
        this.buildInfoProvider = buildInfo;
        this.logger = logger;
    }
}
