/*
 * Hosts the Flutter engine and connects it to native code over the "app.solvetra/native" method
 * channel. The constructor registers a permission result launcher before the activity starts.
 * configureFlutterEngine then creates the channel, an SmsCodeSession and the static SMS listener,
 * and onDestroy tears these down again. A quick-add type reaches the activity either in the launch
 * intent, where it is kept in pendingType, or through onNewIntent, which forwards it as a
 * "quickAdd" call once the channel exists. A permission answer for request code 310 settles the
 * stored pendingResult at most once, either with a read on the shared single-thread executor or
 * with a PERMISSION error.
 */
package app.solvetra.solvetra;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.crypto.tink.internal.SmsCodeSession;

import activity.ResultRegistry;

import callbacks.Receiver;

import channel.EventDispatcher;

import contracts.ResultContract;

import embedding.EngineActivity;
import embedding.EngineFragment;

import engine.Engine;

import tasks.ResultTask;

import io.sentry.android.core.BackgroundCall;
import io.sentry.transport.p_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import messaging.MessageHost;

import plugins.PluginRegistrant;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import results.ObserverHolder;
import results.ResultLauncher;
import results.ResultObserver;

import bridge.SmsTask;
import bridge.MethodChannelHandler;

public final class MainActivity extends EngineActivity {

    /**
     * Null until configureFlutterEngine runs; onNewIntent checks it to choose between calling Dart
     * directly and stashing the type.
     */
    public EventDispatcher methodChannel;
    public SmsCodeSession smsCodeSession;
    /**
     * Quick-add type from a launch intent with the app.solvetra.QUICK_ADD action, or stashed by
     * onNewIntent while methodChannel is still null.
     */
    public String pendingType;
    /**
     * Result waiting on the permission request with code 310; onRequestPermissionsResult clears it
     * before answering, so a repeated callback cannot answer it twice.
     */
    public Receiver pendingResult;
    public Receiver pendingCallback;
    public final ResultLauncher permissionLauncher;
    /**
     * One static worker thread shared by all instances, so background reads run one at a time in
     * submission order.
     */
    public static final ExecutorService executor =
            Executors.newSingleThreadExecutor();

    public MainActivity() {
        ResultContract resultContract = new ResultContract(1);
        MethodChannelHandler handler = new MethodChannelHandler(this);
        // Registers the result callback; this must happen before the activity is started.
        ResultRegistry registry = this.resultRegistry;
        // Each registration takes a fresh key from the counter, for example "activity_rq#0" for
        // the first, so keys do not collide within this registry.
        String key = "activity_rq#" + this.requestCounter.getAndIncrement();
        LinkedHashMap holders = registry.holders;
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        if (lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.currentState
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(key);
        // An existing holder for the key is reused so its earlier observers stay attached;
        // otherwise a new holder is bound to this activity's lifecycle.
        ObserverHolder holder = (ObserverHolder) holders.get(key);
        if (holder == null) {
            holder = new ObserverHolder(lifecycle);
        }
        ResultObserver observer = new ResultObserver(registry, key, handler, resultContract);
        holder.lifecycle.addObserver(observer);
        holder.observers.add(observer);
        holders.put(key, holder);
        // The launcher shares the key and contract with the observer added above, so results of
        // launches made through it reach that handler.
        this.permissionLauncher = new ResultLauncher(registry, key, resultContract, 0);
    }

    @Override
    public final void configureFlutterEngine(Engine flutterEngine) {
        // This getClass call, like the ones in the other methods, only forces a
        // NullPointerException on a null argument.
        flutterEngine.getClass();
        MessageHost binaryMessenger = flutterEngine.host;
        EngineFragment flutterFragment = this.engineFragment;
        if (flutterFragment == null) {
            flutterFragment = (EngineFragment) this.fragmentManager().findByTag("flutter_fragment");
        }

        // Plugins are registered here unless a fragment exists whose delegate reports an injected
        // engine.
        if (flutterFragment == null || !flutterFragment.delegate.engineInjected) {
            PluginRegistrant.register(flutterEngine);
        }

        Intent intent = this.getIntent();
        String action = intent != null
                    ? intent.getAction()
                    : null;

        // Any other action, including a plain launcher start, sets pendingType to null.
        this.pendingType = "app.solvetra.QUICK_ADD".equals(action)
                    ? intent.getStringExtra("type")
                    : null;

        // A session from an earlier engine configuration is stopped and its channel handler
        // detached before it is replaced, so only one session is active at a time.
        SmsCodeSession helper = this.smsCodeSession;
        if (helper != null) {
            helper.stop();
            ((EventDispatcher) helper.j).setHandler(null);
        }

        p_2 messenger = binaryMessenger.messenger;
        messenger.getClass();
        this.smsCodeSession = new SmsCodeSession(this, messenger);

        EventDispatcher channel = new EventDispatcher(messenger, "app.solvetra/native");
        this.methodChannel = channel;

        // Static hook that SmsReceiver calls after it queues a matching message; onDestroy resets
        // it to null.
        SmsReceiver.smsListener = new SmsTask(this, 1);
        MethodChannelHandler handler = new MethodChannelHandler(this);
        channel.setHandler(handler);
    }

    @Override
    public final void onDestroy() {
        SmsCodeSession helper = this.smsCodeSession;
        if (helper != null) {
            helper.stop();
            ((EventDispatcher) helper.j).setHandler(null);
        }
        // Clearing the static listener keeps SmsReceiver from calling into this activity after it
        // is destroyed.
        SmsReceiver.smsListener = null;
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        String action = intent.getAction();
        // Uses the same action check as configureFlutterEngine; an intent without the quick-add
        // action or without a type is ignored.
        String type = "app.solvetra.QUICK_ADD".equals(action)
                    ? intent.getStringExtra("type")
                    : null;
        if (type == null) {
            return;
        }
        EventDispatcher channel = this.methodChannel;
        if (channel != null) {
            // With the channel ready, the type goes straight to Dart as a "quickAdd" call and
            // nothing is stored.
            channel.invokeMethod("quickAdd", type, null);
            return;
        }
        this.pendingType = type;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissions.getClass();
        grantResults.getClass();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 310 is handled; every other code is left to the superclass.
        if (requestCode != 310) {
            return;
        }
        Receiver result = this.pendingResult;
        this.pendingResult = null;
        if (result == null) {
            return;
        }

        // An empty grantResults array, which Android delivers for a cancelled request, counts as
        // not granted.
        boolean allGranted = grantResults.length != 0;
        for (int grantResult : grantResults) {
            // Any code but PERMISSION_GRANTED means that permission was denied.
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        if (allGranted) {
            // When everything is granted, the read task runs through runInBackground, with
            // READ_FAILED and its message handed on with the result.
            this.runInBackground(result, "READ_FAILED", "Unable to read device data", new SmsTask(this, 2));
            return;
        }

        // A denied permission whose rationale may no longer be shown counts as blocked.
        boolean anyBlocked;
        scan:
        {
            // Example: with permissions [A, B] and grants [GRANTED, DENIED], A is skipped; if no
            // rationale may be shown for B, anyBlocked becomes true and the scan stops. An index
            // that has no grant entry counts as denied.
            IntProgression indices = RangesKt.until(0, permissions.length);
            if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                anyBlocked = false;
            } else {
                Iterator indexIterator = indices.iterator();

                while (true) {
                    if (!indexIterator.hasNext()) {
                        anyBlocked = false;
                        break scan;
                    }

                    int index = ((IntIterator) indexIterator).nextInt();
                    Integer code = index >= 0 && index < grantResults.length
                            ? (Integer) grantResults[index]
                            : null;
                    if (code != null && code == PackageManager.PERMISSION_GRANTED) {
                        continue;
                    }

                    if (!this.shouldShowRequestPermissionRationale(permissions[index])) {
                        anyBlocked = true;
                        break;
                    }
                }
            }
        }

        String message = "دسترسی توسط شما تأیید نشد / Permission denied";
        // The details are "blocked" when the scan found a blocked permission, and null otherwise.
        String extraDetails = anyBlocked ? "blocked" : null;
        result.error("PERMISSION", message, extraDetails);
    }

    public final void runInBackground(Receiver result, String errorCode, String errorMessage,
                         ResultTask body) {
        // The task carries the result and both error strings, and runs on the static executor
        // thread rather than the calling thread.
        BackgroundCall task = new BackgroundCall(body, this, result, errorCode, errorMessage, 1);
        executor.execute(task);
    }
}
