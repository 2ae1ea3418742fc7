// Merged class: the app's SMS-code (SMS Retriever) session with its channel, plus a basic message channel role.
package com.google.crypto.tink.internal;

public class SmsCodeSession {
    // SMS-code session role: i = the activity, j = its channel (channel.EventDispatcher),
    // k = the registered SMS-retriever receiver or null, l = the current session or null.
    // Other roles keep their own values in these fields (see their constructors).
    public Object i;
    public Object j;
    public Object k;
    public Object l;

    /** SMS-code session (SMS Retriever): Dart calls start(session) / stop(session); the app sends code {session, code}. */
    public SmsCodeSession(app.solvetra.solvetra.MainActivity activity, messaging.MessengerEndpoint messenger) {
        this.i = activity;
        channel.EventDispatcher channel = new channel.EventDispatcher(messenger, "app.solvetra/sms_code");
        this.j = channel;
        channel.setHandler(new app.handlers.MultiPurposeHandler(this, 19));
    }

    /** Basic message channel role (Flutter's BasicMessageChannel): i = messenger, j = name, k = codec. */
    public SmsCodeSession(messaging.MessengerEndpoint messenger, String name, channel.MessageCodec codec) {
        this.i = messenger;
        this.j = name;
        this.k = codec;
    }

    /** Basic message channel send: the message goes out with the codec; the decoded reply goes to the callback. */
    public void send(Object message, app.channels.Listener callback) {
        channel.MessageCodec codec = (channel.MessageCodec) this.k;
        ((messaging.MessengerEndpoint) this.i).send((String) this.j, codec.encodeMessage(message), callback == null ? null
                : reply -> {
                    try {
                        callback.onKeyEventHandled(codec.decodeMessage(reply));
                    } catch (RuntimeException e) {
                        android.util.Log.e("BasicMessageChannel#" + this.j, "Failed to handle message reply", e);
                    }
                });
    }

    /** AppCompat action-mode callback wrapper role (i = the framework callback, j = Context, l = menu cache): the framework mode for a support mode (here the support mode is one). */
    public android.view.ActionMode wrapActionMode(appview.SupportActionMode mode) {
        return mode;
    }

    /** Stops listening: unregisters the receiver (if any) and forgets the session. */
    public void stop() {
        Object receiver = this.k;
        if (receiver != null) {
            try {
                ((android.app.Activity) this.i).unregisterReceiver((android.content.BroadcastReceiver) receiver);
            } catch (IllegalArgumentException ignored) {
                // Already unregistered.
            }
        }
        this.k = null;
        this.l = null;
    }

    /** Sentry AndroidConnectionStatusProvider.registerNetworkCallback: the default-network callback, if allowed here. */
    public static boolean registerNetworkCallback(android.content.Context context, io.sentry.ILogger logger, Object buildInfo,
            android.net.ConnectivityManager.NetworkCallback callback) {
        if (android.os.Build.VERSION.SDK_INT < 24) {
            logger.log(io.sentry.SentryLevel.DEBUG, "NetworkCallbacks need Android N+.");
            return false;
        }
        android.net.ConnectivityManager manager =
                (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            logger.log(io.sentry.SentryLevel.INFO, "ConnectivityManager is null and cannot check network status");
            return false;
        }
        if (context.checkPermission(android.Manifest.permission.ACCESS_NETWORK_STATE, android.os.Process.myPid(),
                android.os.Process.myUid()) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            logger.log(io.sentry.SentryLevel.INFO, "No permission (ACCESS_NETWORK_STATE) to check network status.");
            return false;
        }
        try {
            manager.registerDefaultNetworkCallback(callback);
        } catch (Throwable t) {
            logger.log(io.sentry.SentryLevel.WARNING, "registerDefaultNetworkCallback failed", t);
            return false;
        }
        return true;
    }
}
