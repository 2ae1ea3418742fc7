// Replaces merged library statics: Sentry config helpers, the store app's update SDK, ContextCompat receiver registration, tracing labels.
package io.sentry.config;

public class a_2 {
    /** ContextCompat.registerReceiver with a broadcast permission: exported on API 33+ (senders are other apps). */
    public static android.content.Intent I(android.content.Context context, android.content.BroadcastReceiver receiver,
            android.content.IntentFilter filter, String broadcastPermission) {
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, broadcastPermission, null, android.content.Context.RECEIVER_EXPORTED);
        }
        return context.registerReceiver(receiver, filter, broadcastPermission, null);
    }

    /** Kotlin closeFinally: closes, keeping the first error (a close failure is added as suppressed). */
    public static void c(java.io.Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                // Kotlin's closeFinally rethrows the IOException itself, without this wrapping.
                throw new java.io.UncheckedIOException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    // The store app's update SDK (BazaarUpdater) stand-in: these machines have no store app.
    public static final String STORE_PACKAGE = "com.farsitel.bazaar";
    private static final java.util.ArrayList<app.handlers.MultiPurposeHandler> storeLookups = new java.util.ArrayList<>();

    private static boolean storeInstalled(android.content.Context context) {
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** getLastUpdateState: without the store app the answer is an error result (no update state). */
    public static void u(android.content.Context context, app.handlers.MultiPurposeHandler callback) {
        if (!storeInstalled(context)) {
            callback.postState(new app.events.SessionEvent());
            return;
        }
        synchronized (storeLookups) {
            storeLookups.add(callback);
        }
    }

    /** The store's answer to the lookups in flight (only a test plays the store); returns how many it answered. */
    public static int storeAnswers(app.events.SessionEvent result) {
        java.util.List<app.handlers.MultiPurposeHandler> waiting;
        synchronized (storeLookups) {
            waiting = new java.util.ArrayList<>(storeLookups);
            storeLookups.clear();
        }
        for (app.handlers.MultiPurposeHandler callback : waiting) {
            callback.postState(result);
        }
        return waiting.size();
    }

    /** updateApplication: opens the store's page of this app; fails without the store app. */
    public static void R(android.content.Context context) {
        if (!storeInstalled(context)) {
            throw new IllegalStateException("Bazaar is not installed");
        }
        context.startActivity(new android.content.Intent("android.intent.action.VIEW",
                android.net.Uri.parse("bazaar://details?id=" + context.getPackageName())).setPackage(STORE_PACKAGE));
    }

    /** androidx.tracing's section label: at most 127 characters. */
    public static String Q(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }

    /** Sentry addIntegrationToSdkVersion: records the integration name in the process-wide registry (j3_2 tag 0). */
    @SuppressWarnings("unchecked")
    public static void a(String integration) {
        ((java.util.Set<Object>) io.sentry.j3_2.getInstance().primary).add(integration);
    }
}
