package app.core;

import android.app.Application;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import internal.AccountAccessorProxy;

import com.google.crypto.tink.internal.SmsCodeSession;

import io.sentry.android.core.NetworkBreadcrumbsIntegration;
import io.sentry.SentryOptions;
import io.sentry.SentryLevel;
import io.sentry.SmsStartFailureListener;

import java.lang.reflect.Method;
import java.util.Set;

import widget.FontHolder;
import callbacks.Receiver;

/**
 * Runs one of several unrelated callbacks, chosen by kind; target and payload are cast to the
 * types that kind expects, so a mismatched pair fails with ClassCastException when run.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public Object payload;

    public DispatchRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The boolean only selects this overload; it is never stored or read.
     */
    public DispatchRunnable(Object payload, Object target, int kind, boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Holds the registration lock so the listener sees the task result under the same lock as the
     * other registration callbacks.
     */
    private final void deliverSuccess() {
        synchronized (((listeners.ListenerRegistration) this.target).lock) {
            app.handlers.MultiPurposeHandler listener = (app.handlers.MultiPurposeHandler) ((listeners.ListenerRegistration) this.target).listener;
            Object result = ((tasks.Task) this.payload).getResult();
            ((app.results.ResultForwarder) listener.target).consume(result);
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ConnectionCallbacks connectionCallbacks = (ConnectionCallbacks) this.target;
                connection.ConnectionResult result = (connection.ConnectionResult) this.payload;
                api.ApiClient client = connectionCallbacks.client;
                // A null record means the connection for this key is gone, and the connection
                // result is then dropped.
                ApiConnection record = (ApiConnection) connectionCallbacks.manager.connections.get(connectionCallbacks.apiKey);
                if (record != null) {
                    // Error code 0 means success; any other result is passed straight to
                    // failConnection.
                    if (result.errorCode == 0) {
                        connectionCallbacks.connected = true;
                        if (client.requiresSignIn()) {
                            // Remote service is fetched only once both the connection and the
                            // sign-in accessor are present; if the accessor is still null, the
                            // sign-in path in kind 1 fetches it later.
                            if (connectionCallbacks.connected) {
                                internal.AccountAccessor getter = connectionCallbacks.accountAccessor;
                                if (getter != null) {
                                    client.getRemoteService(getter, connectionCallbacks.scopes);
                                }
                            }
                        } else {
                            // Clients without sign-in are asked for their service at once; a
                            // SecurityException fails the connection with code 10 instead of
                            // propagating.
                            try {
                                client.getRemoteService(null, client.getScopes());
                            } catch (final SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.disconnect("Failed to get service from broker.");
                                record.failConnection(new connection.ConnectionResult(10, null, null), null);
                            }
                        }
                    } else {
                        record.failConnection(result, null);
                    }
                }
                return;

            case 1:
                SignInCoordinator coordinator = (SignInCoordinator) this.target;
                signin.SignInResponse signResponse = (signin.SignInResponse) this.payload;
                connection.ConnectionResult connectionResult = signResponse.connectionResult;
                if (connectionResult.errorCode != 0) {
                    coordinator.callbacks.onConnectionFailure(connectionResult);
                    coordinator.signInClient.disconnect();
                } else {
                    internal.ResolveAccountResponse resolveAccount = signResponse.resolveAccountResponse;
                    // A successful sign-in response must carry a resolve-account response.
                    internal.Preconditions.checkNotNull(resolveAccount);
                    connection.ConnectionResult resolveConnectionResult = resolveAccount.connectionResult;
                    if (resolveConnectionResult.errorCode != 0) {
                        String description = String.valueOf(resolveConnectionResult);
                        Exception e = new Exception();
                        StringBuilder cause = new StringBuilder("Sign-in succeeded with resolve account failure: ".concat(description));
                        Log.wtf("SignInCoordinator", cause.toString(), e);
                        coordinator.callbacks.onConnectionFailure(resolveConnectionResult);
                        coordinator.signInClient.disconnect();
                    } else {
                        ConnectionCallbacks callbacks = coordinator.callbacks;
                        IBinder binder = resolveAccount.accountAccessorBinder;
                        internal.AccountAccessor accessor = null;
                        if (binder != null) {
                            int i = internal.AccessorStub.initFlag;
                            // A binder in the same process returns its own interface; otherwise
                            // calls go through a proxy.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (localInterface instanceof internal.AccountAccessor) {
                                accessor = (internal.AccountAccessor) localInterface;
                            } else {
                                accessor = new AccountAccessorProxy(binder);
                            }
                        }
                        Set accountNulls = coordinator.scopes;
                        callbacks.getClass();
                        // Both the accessor and the scopes are required; a missing one reports
                        // failure with code 4.
                        if (accessor != null && accountNulls != null) {
                            callbacks.accountAccessor = accessor;
                            callbacks.scopes = accountNulls;
                            // If not yet connected, the stored accessor and scopes are used by
                            // kind 0 once the connection succeeds.
                            if (callbacks.connected) {
                                callbacks.client.getRemoteService(accessor, accountNulls);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            callbacks.onConnectionFailure(new connection.ConnectionResult(4, null, null));
                        }
                        // The sign-in client is disconnected on every path of this kind.
                        coordinator.signInClient.disconnect();
                    }
                }
                return;

            case 2:
                callback.TypefaceCallback typefaceCallback = (callback.TypefaceCallback) this.payload;
                Typeface typeface = (Typeface) this.target;
                ((FontHolder) typefaceCallback.holder).applyTypeface(typeface);
                return;

            case 3:
                ((app.callback.ResultListener) this.payload).accept(this.target);
                return;

            case 4:
                // Returns at once if the integration flag l is already set.
                if (((NetworkBreadcrumbsIntegration) this.target).isClosed) return;
                Object lock = ((NetworkBreadcrumbsIntegration) this.target).startLock;
                synchronized (lock) {
                    ((NetworkBreadcrumbsIntegration) this.target).networkCallback = new io.sentry.android.core.NetworkBreadcrumbsCallback(
                        ((NetworkBreadcrumbsIntegration) this.target).buildInfoProvider, ((SentryOptions) this.payload).getDateProvider());
                    // The debug message and the a_2 call only follow a true result from Q.
                    if (SmsCodeSession.registerNetworkCallback(
                            ((NetworkBreadcrumbsIntegration) this.target).context,
                            ((NetworkBreadcrumbsIntegration) this.target).logger,
                            ((NetworkBreadcrumbsIntegration) this.target).buildInfoProvider,
                            ((NetworkBreadcrumbsIntegration) this.target).networkCallback
                    )) {
                        ((NetworkBreadcrumbsIntegration) this.target).logger.log(SentryLevel.DEBUG,
                                                         "NetworkBreadcrumbsIntegration installed.");
                        io.sentry.config.a_2.a("NetworkBreadcrumbs");
                    } else {
                        ((NetworkBreadcrumbsIntegration) this.target).logger.log(SentryLevel.DEBUG,
                                                         "NetworkBreadcrumbsIntegration not installed.");
                    }
                }
                return;

            case 5:
                queue.QueueOwner owner = (queue.QueueOwner) this.target;
                queue.QueueItem queueItem = (queue.QueueItem) this.payload;
                queue.QueueState state = owner.queueState;
                // The pending queue is created lazily on the first item.
                if (state.pendingQueue == null) {
                    state.pendingQueue = new queue.PendingQueue();
                }
                state.pendingQueue.enqueue(queueItem);
                return;

            case 6: {
                synchronized (((listeners.ListenerRegistration) this.target).lock) {
                    ((listeners.ResultListener) ((listeners.ListenerRegistration) this.target).listener).onResult(
                        (tasks.Task) this.payload);
                }
                return;
            }

            case 7: {
                synchronized (((listeners.ListenerRegistration) this.target).lock) {
                    SmsStartFailureListener request = (SmsStartFailureListener) ((listeners.ListenerRegistration) this.target).listener;
                    tasks.Task task = (tasks.Task) this.payload;
                    Exception exception;
                    // The task exception is read under the task's own lock; this kind expects a
                    // failed task.
                    synchronized (task.lock) {
                        exception = task.exception;
                    }
                    internal.Preconditions.checkNotNull(exception);
                    SmsCodeSession retriever = request.session;
                    String sessionId = request.sessionId;
                    Receiver callResult = request.result;
                    // The retriever is stopped only if it is still waiting for this same session;
                    // an error is reported either way.
                    if (lang.Equality.areEqual((String) retriever.l, sessionId)) {
                        retriever.stop();
                    }
                    callResult.error("UNAVAILABLE", "SMS Retriever unavailable",
                                  null);
                }
                return;
            }

            case 8:
                deliverSuccess();
                return;

            case 9:
                recreation.LifecycleCheckCallbacks lifecycleCallbacks = (recreation.LifecycleCheckCallbacks) this.payload;
                lifecycleCallbacks.token = this.target;
                return;

            case 10:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((recreation.LifecycleCheckCallbacks) this.target);
                return;

            // Uses the reflective stop method with a reason when present, otherwise the older
            // overload without one.
            case 11: {
                Object activity = this.target;
                Object instance = this.payload;
                try {
                    Method playAnimation = recreation.ActivityRecreator.performStopWithReason;
                    if (playAnimation != null) {
                        playAnimation.invoke(instance, activity, false, "AppCompat recreation");
                    } else {
                        recreation.ActivityRecreator.performStop.invoke(instance, activity, false);
                    }
                } catch (RuntimeException runtimeException) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; other exceptions are ignored or logged.
                    if (runtimeException.getClass() == RuntimeException.class &&
                        runtimeException.getMessage() != null &&
                        runtimeException.getMessage().startsWith("Unable to stop")) {
                        throw runtimeException;
                    }
                    // Ignore
                } catch (Throwable t) {
                    Log.e("ActivityRecreator",
                          "Exception while invoking performStopActivity", t);
                }
                return;
            }

            default:
                dispatch.LimitedDispatcher limitedDispatcher = (dispatch.LimitedDispatcher) this.target;
                Runnable runnable = (Runnable) this.payload;
                kotlinx.coroutines.CoroutineDispatcher taskPool = limitedDispatcher.dispatcher;

                // Runs queued tasks; after 16 of them, hands this runnable back to the dispatcher if it asks for it.
                int i = 0;
                do {
                    try {
                        runnable.run();
                    } catch (Throwable t) {
                        // A failing task is reported and does not stop the loop.
                        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, t);
                    }
                    runnable = limitedDispatcher.nextTask();
                    if (runnable == null) return;
                    // The payload is updated so that, if this runnable is dispatched again, it
                    // resumes with the next task.
                    this.payload = runnable;
                    i++;
                    // After 16 tasks, control goes back to the dispatcher when it needs it, so one
                    // worker does not hold the thread indefinitely.
                    if (i < 16 ||
                        !taskPool.isDispatchNeeded(limitedDispatcher)) {
                        continue;
                    } else {
                        taskPool.dispatch(limitedDispatcher, this);
                        return;
                    }
                } while (true);
        }
    }
}
