// Replaces Sentry's SystemEventsBreadcrumbsIntegration (io.sentry.android.core.SystemEventsBreadcrumbsIntegration).
package io.sentry.android.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.sentry.Scope;
import io.sentry.SentryLevel;
import io.sentry.Breadcrumb;

import java.util.Date;

public final class SystemEventsBreadcrumbsIntegration {
    /**
     * Nine actions, fewer than Sentry's default list.
     */
    public static final String[] ACTIONS = {
        Intent.ACTION_BATTERY_LOW, Intent.ACTION_BATTERY_OKAY, Intent.ACTION_POWER_CONNECTED,
        Intent.ACTION_POWER_DISCONNECTED, Intent.ACTION_SHUTDOWN, Intent.ACTION_TIMEZONE_CHANGED,
        Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON, Intent.ACTION_AIRPLANE_MODE_CHANGED
    };
    public final Object startLock = new Object();
    public boolean isClosed;
    public final Context context;
    public final Scope scope;
    public BroadcastReceiver receiver;

    public SystemEventsBreadcrumbsIntegration(Context context, Scope scope) {
        this.context = context;
        this.scope = scope;
    }

    /** Each system broadcast becomes a "device.event" breadcrumb on the scope. */
    public void startSystemEventsReceiver(SentryAndroidOptions options) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                String action = intent.getAction();
                Breadcrumb breadcrumb = new Breadcrumb(new Date());
                breadcrumb.type = "system";
                breadcrumb.category = "device.event";
                breadcrumb.message = action == null ? null : action.substring(action.lastIndexOf('.') + 1);
                breadcrumb.level = SentryLevel.INFO;
                scope.addBreadcrumb(breadcrumb);
            }
        };
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        try {
            context.registerReceiver(receiver, filter);
            options.getLogger().log(SentryLevel.DEBUG, "SystemEventsBreadcrumbsIntegration installed.");
        } catch (Throwable e) {
            options.getLogger().log(SentryLevel.ERROR, e, "Failed to initialize SystemEventsBreadcrumbsIntegration.");
        }
    }
}
