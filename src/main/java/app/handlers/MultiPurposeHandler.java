/*
 * One class holding several unrelated callbacks, each acting on the single stored target object.
 * The kind field picks the behaviour inside run, which applies one change to a Sentry scope, and
 * inside evaluate, which lazily builds a serializer or a breadcrumbs queue. The remaining methods
 * ignore kind and use target directly. They unpack a key-event reply for a nested handler, forward
 * input-method content to a view, post an update state map to a shared handler, and serve start
 * and stop calls for an SMS retriever session. Each method casts target to the type it expects, so
 * a handler must be built with the target that matches how it will be called.
 */
package app.handlers;

import android.content.ClipData;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import app.api.ClientBuilder;
import channel.MethodInvocation;
import callbacks.Receiver;
import app.channels.Listener;
import lang.Equality;
import app.clients.ApiClient;
import app.clients.ApiOptions;
import app.clients.DefaultOptions;
import app.clients.Settings;
import kotlin.collections.MapsKt;
import app.compat.ClipDataBuilderCompat;
import app.compat.ContentBuilder;
import app.compat.ContentSender;
import tasks.Task;
import app.content.ContentInfo;
import app.core.DispatchTask;
import app.core.IndexedRunnable;
import app.core.Scheduler;
import app.core.SmsRetrieverReceiver;
import app.core.TaskRequest;
import app.events.SessionEvent;
import listeners.ListenerRegistration;
import app.executors.TaskExecutors;
import connection.Feature;
import app.keys.ClientKey;
import app.listeners.ListenerQueue;
import kotlin.Pair;
import channel.CallHandler;
import app.reflect.DelegatedProperty;
import app.requests.ScopeRequest;
import app.requests.ScopeResponse;
import app.results.ResultForwarder;
import app.retriever.SmsPermission;
import app.retriever.SmsRetrieverClient;
import app.sms.SmsRetrieverApi;
import bridge.SessionState;
import app.support.ResultListener;
import app.support.ScopeSnapshot;
import app.solvetra.solvetra.MainActivity;
import app.solvetra.tasks.TaskRunnable;
import app.updates.CurrentState;
import app.updates.VersionState;
import android.view.View;

import com.google.crypto.tink.internal.SmsCodeSession;

import io.sentry.IScope;
import io.sentry.IScopeObserver;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.Session;
import io.sentry.SpanContext;
import io.sentry.SpanId;
import io.sentry.j3_2;
import io.sentry.SmsStartFailureListener;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.LifecycleWatcher;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.protocol.App;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.SentryId;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiPurposeHandler implements CallHandler, ScopeCallback, io.sentry.util.Evaluator, io.sentry.u3_2, io.sentry.IWithPropagationContext, Listener {
    // Selects which callback behaviour this instance performs on its target.
    public final int kind;
    /**
     * The object every callback works on. Each method casts it to the type its behaviour needs, so
     * a target of the wrong type for the invoked method fails with ClassCastException.
     */
    public final Object target;

    /**
     * Builds the kind-4 handler. When run on a scope, it clears that scope's transaction only if
     * the scope still holds this same transaction.
     */
    public MultiPurposeHandler(ActivityLifecycleIntegration activityLifecycleIntegration, ITransaction transaction) {
        this.kind = 4;
        this.target = transaction;
    }

    /**
     * Gives the target scope a new ScopeSnapshot as its propagation context, then tells each scope
     * observer about a trace built from that snapshot's trace and span ids.
     */
    @Override
    public void accept(ScopeSnapshot scopeSnapshot) {
        IScope scopeBase = (IScope) this.target;
        ScopeSnapshot propagationContext = new ScopeSnapshot();
        Scope scope = (Scope) scopeBase;
        scope.propagationContext = propagationContext;
        // Observers receive a span context for the fresh ids with operation "default" and origin
        // "auto", and each is handed the scope itself.
        SpanContext spanContext = new SpanContext(propagationContext.traceId, propagationContext.spanId, "default", null, null);
        spanContext.origin = "auto";
        for (IScopeObserver scopeObserver : scope.options.getScopeObservers()) {
            scopeObserver.setTrace(spanContext, scope);
        }
    }

    /**
     * Returns the target as the response whatever the request is; the target must already be a
     * ScopeResponse or the cast fails.
     */
    @Override
    public Object provide(ScopeRequest scopeRequest) {
        return (ScopeResponse) this.target;
    }

    /**
     * The target is another MultiPurposeHandler whose own target is the ResultListener. The reply
     * defaults to false when the message is null or its JSON has no boolean "handled", so the
     * listener is answered even when unpacking fails.
     */
    @Override
    public void onKeyEventHandled(Object obj) {
        MultiPurposeHandler multiPurposeHandler = (MultiPurposeHandler) this.target;
        boolean handled = false;
        if (obj != null) {
            try {
                handled = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((ResultListener) multiPurposeHandler.target).onResult(handled);
    }

    /**
     * Forwards content committed by an input method to the target view. On API 25 or newer with
     * bit value 1 set in flags, permission is requested first, and if that throws the method
     * returns false. The content info is then added to the extras. The result is true only when
     * the send call returns null.
     */
    public boolean commitContent(DispatchTask dispatchTask, int flags, Bundle bundle) {
        View inputTarget = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfo) dispatchTask.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable contentUri = (Parcelable) ((ContentInfo) dispatchTask.target).getContentUri();
            // Copy the caller's bundle instead of changing it when adding the content info extra.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentUri);
        }
        ContentInfo contentInfo = (ContentInfo) dispatchTask.target;
        // The clip carries the content's description and a single item for its URI.
        ClipData clipData = new ClipData(contentInfo.getClipDescription(), new ClipData.Item(contentInfo.getUri()));
        ContentBuilder contentBuilder;
        // API 31 and newer use a DispatchTask as the builder; older versions use the compat
        // builder. Both are given the clip and source value 2, and then the same link URI and
        // extras.
        if (sdkInt >= 31) {
            contentBuilder = new DispatchTask(clipData, 2);
        } else {
            ClipDataBuilderCompat builderCompat = new ClipDataBuilderCompat();
            contentBuilder = builderCompat;
            builderCompat.clip = clipData;
            builderCompat.source = 2;
        }
        contentBuilder.setLinkUri(contentInfo.getLinkUri());
        contentBuilder.setExtras(bundle);
        // Success is reported only when the send call returns null; any non-null return yields
        // false.
        return ContentSender.commitContent(inputTarget, contentBuilder.build()) == null;
    }

    /**
     * Dispatches on kind. Each case casts target to the type it needs and applies one change to
     * the given scope. Kinds 3 to 9 have their own cases, and every other kind takes the replay
     * and screen branch at the end.
     */
    @Override
    public void run(IScope scopeBase) {
        switch (this.kind) {
            case 3:
                {
                    // Sets the scope's current screen and mirrors it into the app context's view
                    // names as a one-element list, or clears them for null. The app context is
                    // created first if it is missing. Observers then receive the updated contexts.
                    String screen = (String) this.target;
                    Scope scope = (Scope) scopeBase;
                    scope.screen = screen;
                    Contexts contexts = scope.contexts;
                    App app = contexts.toContextType(App.class, "app");
                    if (app == null) {
                        app = new App();
                        contexts.setApp(app);
                    }
                    if (screen == null) {
                        app.viewNames = null;
                    } else {
                        ArrayList arrayList = new ArrayList(1);
                        arrayList.add(screen);
                        app.viewNames = arrayList;
                    }
                    for (IScopeObserver scopeObserver : scope.options.getScopeObservers()) {
                        scopeObserver.setContexts(contexts);
                    }
                    return;
                }
            case 4:
                {
                    ITransaction transaction = (ITransaction) this.target;
                    Scope scope = (Scope) scopeBase;
                    // Compare and clear under the transaction lock, so the check and the clear are
                    // one step for any other code holding that lock.
                    synchronized (scope.transactionLock) {
                        if (scope.transaction == transaction) {
                            ((Scope) scopeBase).clearTransaction();
                        }
                        return;
                    }
                }
            case 5:
                {
                    // Stores a Scope constructed from the given one into the target reference, for
                    // the caller to read after run returns.
                    AtomicReference atomicReference = (AtomicReference) this.target;
                    Scope scope = (Scope) scopeBase;
                    scope.getClass();
                    atomicReference.set(new Scope(scope));
                    return;
                }
            case 6:
                {
                    // Seeds the watcher's last-session time from the session start only while it
                    // is still 0, so an existing value is never overwritten. For example, a
                    // session started at 5000 ms stores 5000. Nothing changes when there is no
                    // session or no start date.
                    LifecycleWatcher startupTracker = (LifecycleWatcher) this.target;
                    if (startupTracker.lastUpdatedSession.get() == 0L) {
                        Session session = ((Scope) scopeBase).session;
                        if (session != null) {
                            Date date = session.started;
                            if ((date == null ? null : (Date) date.clone()) != null) {
                                AtomicLong atomicLong = startupTracker.lastUpdatedSession;
                                Date date2 = session.started;
                                atomicLong.set((date2 != null ? (Date) date2.clone() : null).getTime());
                            }
                        }
                    }
                    return;
                }
            case 7:
                {
                    // Sets the flag when the scope has a session with a start date. Otherwise the
                    // flag keeps its previous value and is not reset to false.
                    AtomicBoolean atomicBoolean = (AtomicBoolean) this.target;
                    Session session = ((Scope) scopeBase).session;
                    if (session != null) {
                        Date date = session.started;
                        if ((date == null ? null : (Date) date.clone()) != null) {
                            atomicBoolean.set(true);
                        }
                    }
                    return;
                }
            case 8:
                {
                    // Same lock-guarded clear as kind 4, but compared against the gesture
                    // listener's active transaction as it is at run time.
                    SentryGestureListener gestureListener = (SentryGestureListener) this.target;
                    Scope scope = (Scope) scopeBase;
                    synchronized (scope.transactionLock) {
                        if (scope.transaction == gestureListener.activeTransaction) {
                            ((Scope) scopeBase).clearTransaction();
                        }
                        return;
                    }
                }
            case 9:
                {
                    // Copies the capture strategy's current replay id onto the scope.
                    io.sentry.android.replay.capture.BaseCaptureStrategy captureStrategy = (io.sentry.android.replay.capture.BufferCaptureStrategy) this.target;
                    scopeBase.getClass();
                    SentryId replayId = captureStrategy.getCurrentReplayId();
                    ((Scope) scopeBase).setReplayId(replayId);
                    return;
                }
            default:
                {
                    // Sets the replay id as kind 9 does, then records the scope's screen, cut to
                    // its last segment, as the strategy's screen at start. A null screen is
                    // recorded as null.
                    io.sentry.android.replay.capture.BaseCaptureStrategy captureStrategy = (SessionCaptureStrategy) this.target;
                    scopeBase.getClass();
                    SentryId replayId = captureStrategy.getCurrentReplayId();
                    Scope scope = (Scope) scopeBase;
                    scope.setReplayId(replayId);
                    String screen = scope.screen;
                    if (screen != null) {
                        // keep only the part after the last '.'
                        int lastIndexOf = screen.lastIndexOf(46, screen.length() - 1);
                        // For example, "a.b.Home" gives index 3, which becomes 4, so the result is
                        // "Home". A name with no dot keeps its full text.
                        if (lastIndexOf != -1) {
                            lastIndexOf++;
                            screen = screen.substring(lastIndexOf, screen.length());
                        }
                    } else {
                        screen = null;
                    }
                    io.sentry.android.replay.capture.PersistableAtomicProperty screenDelegate = captureStrategy.screenAtStart;
                    DelegatedProperty property = io.sentry.android.replay.capture.BaseCaptureStrategy.delegatedProperties[2];
                    screenDelegate.getClass();
                    property.getClass();
                    // getAndSet swaps in the new value atomically and returns the old one, so a
                    // change task is built only when the screen actually differs.
                    Object previous = screenDelegate.value.getAndSet(screen);
                    if (!Equality.areEqual(previous, screen)) {
                        io.sentry.android.replay.capture.PropertyChangeTask change = new io.sentry.android.replay.capture.PropertyChangeTask(previous, screen,
                                screenDelegate.onChange, 3);
                        io.sentry.android.replay.capture.BaseCaptureStrategy owner = screenDelegate.owner;
                        SentryOptions sentryOptions = owner.options;
                        // On the main thread the change task is submitted to the replay executor.
                        // On any other thread it runs inline, and a failure is logged instead of
                        // thrown.
                        if (sentryOptions.getMainThreadChecker().isMainThread()) {
                            SessionEvent.submit(io.sentry.android.replay.capture.BaseCaptureStrategy.getReplayExecutor(owner), sentryOptions, "CaptureStrategy.runInBackground",
                                    new IndexedRunnable(change, 11));
                        } else {
                            try {
                                change.run();
                            } catch (Throwable e) {
                                sentryOptions.getLogger()
                                        .log(SentryLevel.ERROR, "Failed to execute task CaptureStrategy.runInBackground", e);
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Turns an update event into a state map and posts a task that carries the target and that map
     * to the shared handler. A VersionState gives state "available" plus its version number, and a
     * CurrentState gives a single state "current".
     */
    public void postState(SessionEvent sessionEvent) {
        Map stateMap;
        if (sessionEvent instanceof VersionState) {
            Pair[] entries = new Pair[2];
            entries[0] = new Pair("state", "available");
            // For example, a VersionState with version 42 yields {state=available, version=42}.
            entries[1] = new Pair("version", Long.valueOf(sessionEvent instanceof VersionState ? ((VersionState) sessionEvent).version : -1L));
            stateMap = MapsKt.mapOf(entries);
        } else if (sessionEvent instanceof CurrentState) {
            stateMap = Collections.singletonMap("state", "current");
            stateMap.getClass();
        } else {
            // Any other event posts the shared unknown state.
            stateMap = SessionState.state;
        }
        SessionState.handler.post(new TaskRunnable(this.target, 24, stateMap));
    }

    /**
     * Lazily builds a value from the target. Kind 11 returns the cache strategy's serializer. Any
     * other kind opens the breadcrumbs queue for the persisting scope observer.
     */
    @Override
    public Object evaluate() {
        switch (this.kind) {
            case 11:
                return ((io.sentry.cache.CacheStrategy) this.target).options.getSerializer();
            default:
                {
                    io.sentry.cache.PersistingScopeObserver scopeObserver = (io.sentry.cache.PersistingScopeObserver) this.target;
                    SentryOptions sentryOptions = scopeObserver.options;
                    // Without a cache directory, breadcrumbs are kept in an in-memory queue only.
                    File cacheDir = io.sentry.cache.CacheUtils.ensureCacheDir(sentryOptions, ".scope-cache");
                    io.sentry.cache.tape.ObjectQueue queue;
                    if (cacheDir == null) {
                        sentryOptions.getLogger().log(SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache");
                        queue = new io.sentry.cache.tape.InMemoryObjectQueue();
                    } else {
                        File file = new File(cacheDir, "breadcrumbs.json");
                        io.sentry.cache.tape.QueueFile queueFile;
                        // The file-backed queue is capped at the configured maximum breadcrumb
                        // count. If the file cannot be opened, it is deleted and recreated once.
                        // If that also fails, an in-memory queue is returned instead of an
                        // exception.
                        try {
                            int maxBreadcrumbs = sentryOptions.getMaxBreadcrumbs();
                            RandomAccessFile randomAccessFile = io.sentry.cache.tape.QueueFile.initializeFromFile(file);
                            try {
                                queueFile = new io.sentry.cache.tape.QueueFile(file, randomAccessFile, maxBreadcrumbs);
                            } catch (Throwable th) {
                                randomAccessFile.close();
                                throw th;
                            }
                        } catch (IOException ignored) {
                            try {
                                file.delete();
                                int maxBreadcrumbs = sentryOptions.getMaxBreadcrumbs();
                                RandomAccessFile randomAccessFile = io.sentry.cache.tape.QueueFile.initializeFromFile(file);
                                try {
                                    queueFile = new io.sentry.cache.tape.QueueFile(file, randomAccessFile, maxBreadcrumbs);
                                } catch (Throwable th) {
                                    randomAccessFile.close();
                                    throw th;
                                }
                            } catch (IOException e) {
                                sentryOptions.getLogger().log(SentryLevel.ERROR, "Failed to create breadcrumbs queue", e);
                                return new io.sentry.cache.tape.InMemoryObjectQueue();
                            }
                        }
                        // Queue entries are converted through a DispatchTask bound to the
                        // observer.
                        DispatchTask converter = new DispatchTask(scopeObserver, 28);
                        queue = new io.sentry.cache.tape.FileObjectQueue(queueFile, converter);
                    }
                    return queue;
                }
        }
    }

    /**
     * Serves the "start" and "stop" calls of the SMS channel, and reports any other method as not
     * implemented. The target session remembers the current session string, which both calls
     * compare against.
     */
    @Override
    public void onMethodCall(MethodInvocation call, Receiver callback) {
        SmsCodeSession smsSession = (SmsCodeSession) this.target;
        MainActivity mainActivity = (MainActivity) smsSession.i;
        call.getClass();
        Object arguments = call.arguments;
        String method = call.method;
        // start first stops any earlier session, then requires a String argument. Anything else is
        // rejected with error code SESSION.
        if (method.equals("start")) {
            smsSession.stop();
            String session = arguments instanceof String ? (String) arguments : null;
            if (session == null) {
                callback.error("SESSION", "Missing session", null);
                return;
            }
            smsSession.l = session;
            SmsRetrieverReceiver smsRetrieverReceiver = new SmsRetrieverReceiver(smsSession, session);
            try {
                // The receiver, the SMS-retrieved filter and the permission string go to the
                // helper first. The receiver is recorded on the session only after that call
                // returns.
                io.sentry.config.a_2.I(mainActivity, smsRetrieverReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                        "com.google.android.gms.auth.api.phone.permission.SEND");
                smsSession.k = smsRetrieverReceiver;
                ClientBuilder clientBuilder = SmsRetrieverApi.CLIENT_BUILDER;
                ClientKey clientKey = SmsRetrieverApi.CLIENT_KEY;
                // The API descriptor, default options and settings build the retriever client, and
                // the request runs as a task whose listeners are attached next.
                j3_2 api = new j3_2("SmsRetriever.API", clientBuilder, clientKey);
                ApiOptions apiOptions = DefaultOptions.INSTANCE;
                Settings settings = Settings.DEFAULT;
                ApiClient apiClient = new SmsRetrieverClient(mainActivity, api, apiOptions, settings);
                DispatchTask requestBuilder = new DispatchTask(0, (byte) 0);
                requestBuilder.target = new DispatchTask(apiClient, 13);
                Feature[] features = {SmsPermission.FEATURE};
                Task task = apiClient.execute(1, new TaskRequest(requestBuilder, features, true, 1567));
                // The success listener wraps a forwarder to the callback. The failure listener
                // gets the session, its string and the callback. Both run on the default executor,
                // and flush follows each add.
                ResultForwarder resultForwarder = new ResultForwarder(callback, 17);
                MultiPurposeHandler successListener = new MultiPurposeHandler(resultForwarder, 18);
                task.getClass();
                ListenerQueue listeners = task.listeners;
                Scheduler executor = TaskExecutors.DEFAULT;
                listeners.add(new ListenerRegistration(executor, successListener));
                task.flush();
                SmsStartFailureListener failureListener = new SmsStartFailureListener(smsSession, session, callback);
                listeners.add(new ListenerRegistration(executor, failureListener));
                task.flush();
                return;
            } catch (Exception e) {
                // On any exception during start, the session is stopped only if it still belongs
                // to this start call. The caller then gets error UNAVAILABLE.
                if (Equality.areEqual((String) smsSession.l, session)) {
                    smsSession.stop();
                }
                callback.error("UNAVAILABLE", "SMS Retriever unavailable", null);
                return;
            }
        }
        // stop ends the session only when its argument equals the stored session string, yet it
        // always replies success. A stale or unknown session therefore gets only the success
        // reply.
        if (method.equals("stop")) {
            if (Equality.areEqual((String) smsSession.l, arguments)) {
                smsSession.stop();
            }
            callback.success(null);
            return;
        }
        callback.notImplemented();
    }

    /**
     * General constructor. kind chooses the behaviour in run and evaluate, and target must be of
     * the type that behaviour casts to.
     */
    public MultiPurposeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
