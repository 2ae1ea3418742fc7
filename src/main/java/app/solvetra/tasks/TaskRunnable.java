/*
 * Performs one of many small actions from run(), chosen by taskId, with the stored target and
 * argument cast to whatever types that action needs. An instance is built with its two operands
 * and handed to an executor, a UI-thread poster or another scheduler, which later calls run().
 * Nothing is returned, so each action reports through callbacks, logging or shared static state.
 * Most actions wrap Sentry SDK work, such as persisting scope data, starting watchdogs, sending
 * envelopes or drawing replay screenshots. Others forward streams to Tika helpers or deliver
 * results to app receivers, and task 28 posts a new task 26 back to the UI thread.
 */
package app.solvetra.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.Choreographer;

import androidx.lifecycle.MainThreadRunnable;

import app.messages.Message;
import app.solvetra.solvetra.MainActivity;

import io.sentry.ILogger;
import io.sentry.j3_2;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.ShutdownHookIntegration;
import io.sentry.SpotlightIntegration;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration;
import io.sentry.Scopes;
import io.sentry.l4_2;
import io.sentry.SentryExecutorService;
import io.sentry.protocol.User;
import io.sentry.ISpan;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPOutputStream;

import widget.FontHolder;

import listeners.Listener;

import notifiers.Notifier;

import drawing.DrawTask;

import bridge.BackupErrorTask;
import bridge.SessionState;

import callbacks.Receiver;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import util.ContextUtils;

import org.apache.tika.embedder.ExternalEmbedder;
import org.apache.tika.parser.external.ExternalParser;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;

// Runnable that performs one of several small tasks, chosen by taskId.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); any id outside 0 to 28, including negatives, falls to the
     * default branch, which expects a FontHolder and a Typeface.
     */
    public final int taskId;
    /**
     * Receiver of the action; its runtime type must match what the chosen branch casts it to, or
     * run() fails with ClassCastException.
     */
    public final Object target;
    /**
     * Second operand of the action; for tasks 16 and 19 a null value has meaning and deletes the
     * stored file instead of writing one.
     */
    public final Object argument;

    // Creates task 8 for ActivityLifecycleIntegration; the integration itself is not stored.
    public TaskRunnable(ActivityLifecycleIntegration integration, ISpan target, ISpan argument) {
        this.taskId = 8;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The id sits between target and argument in this constructor; task 28 builds new
     * TaskRunnable(receiver, 26, list) in this order.
     */
    public TaskRunnable(Object target, int taskId, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                final EventDispatcher dispatcher = (EventDispatcher) this.target;
                final Event event = (Event) this.argument;
                // Reading the static field makes sure the class is initialized
                final int i = dispatcher.initMarker;
                // The event is only queued here; it is handled later on the dispatcher's executor,
                // so run() returns before the event is processed.
                dispatcher.executor.execute(new DispatchTask(event, dispatcher));
                return;
            }
            case 1: {
                ((Listener) this.target).onEvent(((Message) this.argument).payload);
                return;
            }
            case 2: {
                final Notifier notifier = (Notifier) this.target;
                final Object value = this.argument;
                // Tasks 2 and 3 run the same code: the value goes to the notifier's delegate
                // unchanged.
                notifier.delegate.deliver(value);
                return;
            }
            case 3: {
                final Notifier notifier = (Notifier) this.target;
                final Object value = this.argument;
                notifier.delegate.deliver(value);
                return;
            }
            case 4: {
                final io.sentry.k_2 handler = (io.sentry.k_2) this.target;
                handler.g((l4_2) this.argument);
                return;
            }
            case 5: {
                final Scopes owner = (Scopes) this.target;
                final SentryExecutorService client = (SentryExecutorService) this.argument;
                // The shutdown timeout comes from the Scopes' options, not from the executor that
                // is being closed.
                client.close(owner.options.getShutdownTimeoutMillis());
                return;
            }
            case 6: {
                final ShutdownHookIntegration integration = (ShutdownHookIntegration) this.target;
                final SentryOptions options = (SentryOptions) this.argument;
                final Runtime runtime = integration.runtime;
                Thread thread = integration.thread;
                // Runtime.addShutdownHook throws if this thread is already registered or the JVM
                // is already shutting down; nothing here catches that, so the debug log and the
                // call below are skipped in those cases.
                runtime.addShutdownHook(thread);
                options.getLogger().log(SentryLevel.DEBUG, "ShutdownHookIntegration installed.", new Object[0]);
                io.sentry.config.a_2.a("ShutdownHook");
                return;
            }
            case 7: {
                final SpotlightIntegration spotlightIntegration = (SpotlightIntegration) this.target;
                final j3_2 envelope = (j3_2) this.argument;
                try {
                    final SentryOptions options = spotlightIntegration.options;
                    if (options != null) {
                        final String spotlightConnectionUrl = options.getSpotlightConnectionUrl();
                        // Without a configured URL the default local Spotlight stream endpoint is used
                        final String connectionUrl = spotlightConnectionUrl != null
                                ? spotlightIntegration.options.getSpotlightConnectionUrl()
                                : io.sentry.util.Platform.isAndroid ? "http://10.0.2.2:8969/stream" : "http://localhost:8969/stream";
                        final HttpURLConnection urlConnection = SpotlightIntegration.createConnection(connectionUrl);
                        // Try-with-resources closes the GZIP stream before the finally block runs,
                        // so the GZIP trailer is written and the body is complete before the
                        // response code is requested.
                        try (OutputStream outputStream = urlConnection.getOutputStream();
                             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                            spotlightIntegration.options.getSerializer().serialize(envelope, gzipOutputStream);
                        }
                        catch (Throwable t) {
                            spotlightIntegration.logger.log(SentryLevel.ERROR, "An exception occurred while submitting the envelope to the Sentry server.", t);
                        }
                        finally {
                            // getResponseCode can throw IOException; that leaves this finally
                            // block and is logged by the outer catch as a connection error.
                            spotlightIntegration.logger.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", new Object[] { urlConnection.getResponseCode() });
                            SpotlightIntegration.closeAndDisconnect(urlConnection);
                        }
                    }
                    else {
                        // The outer catch below logs this, so a missing options object ends the
                        // task without an exception leaving run().
                        throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                    }
                }
                catch (Exception ex) {
                    spotlightIntegration.logger.log(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", ex);
                }
                return;
            }
            case 8: {
                final ISpan first = (ISpan) this.target;
                final ISpan second = (ISpan) this.argument;
                // Both spans go to the static helper in target-then-argument order, matching the
                // dedicated constructor, which stores the first span as target.
                ActivityLifecycleIntegration.finishExceededTtfdSpan(first, second);
                return;
            }
            case 9: {
                final AnrIntegration anrIntegration = (AnrIntegration) this.target;
                final SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) this.argument;
                Object lock = anrIntegration.startLock;
                // isClosed is read while startLock is held, so the watchdog starts only if the
                // integration is not closed at that moment, and code that changes isClosed under
                // the same lock cannot interleave with this check.
                synchronized (lock) {
                    if (!anrIntegration.isClosed) {
                        anrIntegration.startAnrWatchdog(sentryAndroidOptions);
                    }
                }
                return;
            }
            case 10: {
                final SystemEventsBreadcrumbsIntegration systemEventsBreadcrumbsIntegration = (SystemEventsBreadcrumbsIntegration) this.target;
                final SentryOptions options = (SentryOptions) this.argument;
                Object lock = systemEventsBreadcrumbsIntegration.startLock;
                synchronized (lock) {
                    if (!systemEventsBreadcrumbsIntegration.isClosed) {
                        // The options are cast down to SentryAndroidOptions here; a plain
                        // SentryOptions argument would throw ClassCastException inside the lock.
                        systemEventsBreadcrumbsIntegration.startSystemEventsReceiver((SentryAndroidOptions) options);
                    }
                }
                return;
            }
            case 11: {
                final io.sentry.android.core.internal.util.SentryFrameMetricsCollector collector = (io.sentry.android.core.internal.util.SentryFrameMetricsCollector) this.target;
                final ILogger iLogger = (ILogger) this.argument;
                try {
                    // Choreographer.getInstance needs a thread with a Looper; when it throws, the
                    // field keeps its previous value and only the error is logged.
                    collector.choreographer = Choreographer.getInstance();
                }
                catch (Throwable t) {
                    iLogger.log(SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", t);
                }
                return;
            }
            case 12: {
                final io.sentry.android.replay.ScreenshotRecorder recorder = (io.sentry.android.replay.ScreenshotRecorder) this.target;
                final io.sentry.android.replay.viewhierarchy.ViewHierarchyNode hierarchy = (io.sentry.android.replay.viewhierarchy.ViewHierarchyNode) this.argument;
                recorder.getClass();
                final Bitmap bitmap = recorder.screenshot;
                // The canvas draws directly into the recorder's screenshot bitmap, and the lazily
                // created matrix is applied before any node is drawn.
                final Canvas canvas = new Canvas(bitmap);
                canvas.setMatrix((Matrix) ((Lazy) recorder.prescaledMatrix).getValue());
                hierarchy.traverse(new DrawTask(recorder, 1, canvas));
                // The callback gets the same bitmap object that was drawn into, after the whole
                // hierarchy has been traversed. The success and content-changed flags are set only
                // after the callback returns, so they stay unchanged if drawing or the callback
                // throws.
                recorder.screenshotRecorderCallback.onScreenshotRecorded(bitmap);
                recorder.lastCaptureSuccessful.set(true);
                recorder.contentChanged.set(false);
                return;
            }
            case 13: {
                final MainThreadRunnable task = (MainThreadRunnable) this.target;
                final SentryOptions options = (SentryOptions) this.argument;
                try {
                    // Any Throwable from the wrapped task is logged under a fixed task name
                    // instead of propagating; tasks 13 and 14 differ only in that name.
                    task.run();
                }
                catch (Throwable t) {
                    options.getLogger().log(SentryLevel.ERROR, "Failed to execute task " + "WindowRecorder.capture", t);
                }
                return;
            }
            case 14: {
                final MainThreadRunnable task = (MainThreadRunnable) this.target;
                final SentryOptions options = (SentryOptions) this.argument;
                options.getClass();
                try {
                    task.run();
                }
                catch (Throwable t) {
                    options.getLogger().log(SentryLevel.ERROR, "Failed to execute task " + "ReplayIntegration.finalize_previous_replay", t);
                }
                return;
            }
            case 15: {
                final io.sentry.cache.PersistingScopeObserver observer = (io.sentry.cache.PersistingScopeObserver) this.target;
                final io.sentry.protocol.SentryId replay = (io.sentry.protocol.SentryId) this.argument;
                // Replay ids here and contexts in task 18 are always stored; unlike tasks 16 and
                // 19, there is no null branch.
                observer.store(replay, "replay.json");
                return;
            }
            case 16: {
                final io.sentry.cache.PersistingScopeObserver observer = (io.sentry.cache.PersistingScopeObserver) this.target;
                final User user = (User) this.argument;
                if (user == null) {
                    // A null user removes user.json instead of storing an entry.
                    observer.delete("user.json");
                }
                else {
                    observer.store(user, "user.json");
                }
                return;
            }
            case 17: {
                final io.sentry.cache.PersistingScopeObserver observer = (io.sentry.cache.PersistingScopeObserver) this.target;
                final io.sentry.Breadcrumb breadcrumb = (io.sentry.Breadcrumb) this.argument;
                // The breadcrumb queue is fetched through its lazy holder; only IOException is
                // caught, so other exceptions from creating the queue or adding to it escape
                // run().
                try {
                    ((io.sentry.cache.tape.ObjectQueue) observer.breadcrumbsQueue.getValue()).add(breadcrumb);
                }
                catch (IOException e) {
                    observer.options.getLogger().log(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e);
                }
                return;
            }
            case 18: {
                final io.sentry.cache.PersistingScopeObserver observer = (io.sentry.cache.PersistingScopeObserver) this.target;
                final io.sentry.protocol.Contexts contexts = (io.sentry.protocol.Contexts) this.argument;
                observer.store(contexts, "contexts.json");
                return;
            }
            case 19: {
                final io.sentry.cache.PersistingScopeObserver observer = (io.sentry.cache.PersistingScopeObserver) this.target;
                final String transaction = (String) this.argument;
                if (transaction == null) {
                    // Mirrors task 16: a null transaction name deletes transaction.json, and a
                    // non-null one is stored over it.
                    observer.delete("transaction.json");
                }
                else {
                    observer.store(transaction, "transaction.json");
                }
                return;
            }
            case 20: {
                final io.sentry.cache.PersistingScopeObserver observer = (io.sentry.cache.PersistingScopeObserver) this.target;
                final Runnable runnable = (Runnable) this.argument;
                try {
                    // Catching Throwable means a failed serialization job is only logged and does
                    // not throw out of run() to the thread running this task.
                    runnable.run();
                }
                catch (Throwable t) {
                    observer.options.getLogger().log(SentryLevel.ERROR, "Serialization task failed", t);
                }
                return;
            }
            case 21: {
                final InputStream inputStream = (InputStream) this.target;
                final OutputStream outputStream2 = (OutputStream) this.argument;
                // Tasks 21 to 23 only forward their two operands to static helpers, so whatever
                // work and blocking happen is decided by those helpers.
                ExternalEmbedder.copyStream(inputStream, outputStream2);
                return;
            }
            case 22: {
                final Process process = (Process) this.target;
                final InputStream inputStream2 = (InputStream) this.argument;
                // The process comes first and the input stream second, matching the helper's
                // parameter order.
                ExternalParser.sendInput(process, inputStream2);
                return;
            }
            case 23: {
                final AsyncProcessor asyncProcessor = (AsyncProcessor) this.target;
                final TotalCounter totalCounter = (TotalCounter) this.argument;
                AsyncProcessor.countInputs(asyncProcessor, totalCounter);
                return;
            }
            case 24: {
                final Object request = this.target;
                final Map<String, Object> result = (Map<String, Object>) this.argument;
                // Only the request that is still pending may publish its result
                if (SessionState.requestToken == request) {
                    // The token is cleared before anything else, so a second completion for the
                    // same non-null request sees a mismatch and is dropped.
                    SessionState.requestToken = null;
                    SessionState.cachedState = result;
                    // elapsedRealtime counts from boot and ignores wall-clock changes, so an age
                    // measured against cachedAt is not affected if the device time is changed.
                    SessionState.cachedAt = SystemClock.elapsedRealtime();
                    // The callbacks run from pending, while the shared list is cleared first. A
                    // callback that registers again from inside success is kept for the next
                    // result and is not called in this pass.
                    final ArrayList list = SessionState.pendingResults;
                    final List pending = CollectionsKt.toList(list);
                    list.clear();
                    for (Receiver callback : (List<Receiver>) pending) {
                        callback.success(result);
                    }
                }
                return;
            }
            case 25: {
                final Receiver callback = (Receiver) this.target;
                final Object value = this.argument;
                final ExecutorService executor = MainActivity.executor;
                // Tasks 25 to 27 pass the stored value to the receiver's success unchanged; task
                // 27 casts it to String first, so a non-String value fails before the receiver is
                // called.
                callback.success(value);
                return;
            }
            case 26: {
                final Receiver receiver = (Receiver) this.target;
                final Object value = this.argument;
                final ExecutorService executor2 = MainActivity.executor;
                // Task 28 posts this branch to the UI thread with the loaded list as its value.
                receiver.success(value);
                return;
            }
            case 27: {
                final Receiver receiver = (Receiver) this.target;
                final String value2 = (String) this.argument;
                final ExecutorService executor3 = MainActivity.executor;
                receiver.success(value2);
                return;
            }
            case 28: {
                final MainActivity mainActivity = (MainActivity) this.target;
                final Receiver receiver = (Receiver) this.argument;
                final ExecutorService executor4 = MainActivity.executor;
                try {
                    // requireNonNull turns a missing context into a NullPointerException, which
                    // the catch below sends down the error path like any failure from loadList.
                    final Context applicationContext = mainActivity.getApplicationContext();
                    Objects.requireNonNull(applicationContext);
                    final List list = ContextUtils.loadList(applicationContext);
                    // Loading happens on the calling thread, and only delivery of the result moves
                    // to the UI thread; the receiver is not called directly in this branch.
                    mainActivity.runOnUiThread(new TaskRunnable(receiver, 26, list));
                }
                catch (Exception e) {
                    // A failure is reported to the same receiver on the UI thread through
                    // BackupErrorTask, with the exception and 0 as its other arguments.
                    mainActivity.runOnUiThread(new BackupErrorTask(receiver, e, 0));
                }
                return;
            }
            default: {
                final FontHolder fontHolder = (FontHolder) this.target;
                final Typeface typeface = (Typeface) this.argument;
                // Every id not matched above reaches this branch, so a wrong id paired with other
                // operand types fails here with ClassCastException.
                fontHolder.applyTypeface(typeface);
            }
        }
    }
}
