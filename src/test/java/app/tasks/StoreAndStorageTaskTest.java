package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.billing.BillingBinding;
import app.plugin.Notifier;
import app.plugin.PluginHost;
import app.reply.ReplySender;
import app.vending.VendingServiceProxy;
import callbacks.Receiver;
import channel.MethodInvocation;
import dispatch.ResultPoster;
import io.sentry.transport.p_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** app.tasks TaskRunnable: the trial check on the billing stand-in, and the secure-storage runner. */
@RunWith(RobolectricTestRunner.class)
public class StoreAndStorageTaskTest {
    private final List<Object> answers = new ArrayList<>();
    private final Receiver result = new Receiver() {
        @Override
        public void success(Object value) {
            answers.add(value);
        }

        @Override
        public void error(String code, String message, Object details) {
            answers.add(code + ": " + message);
        }

        @Override
        public void notImplemented() {
            answers.add("notImplemented");
        }
    };

    private BillingBinding binding() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        return new BillingBinding(new io.sentry.internal.debugmeta.c_2(activity, new ResultPoster(), 1, false), null);
    }

    private void run(Runnable task) {
        task.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trialCheckOnStandInFindsNoTrial() {
        p_2 request = new p_2();
        request.h_2 = new ReplySender(result, 1);
        run(new TaskRunnable(new VendingServiceProxy(), binding(), request, 2));
        Map<?, ?> answer = (Map<?, ?>) answers.get(0);
        assertEquals(false, answer.get("isAvailable"));
    }

    private void call(PluginHost host, String method, Object arguments) {
        run(new TaskRunnable(host, new MethodInvocation(method, arguments), new Notifier(result)));
    }

    @Test
    public void secureStorageWritesThenReadsBack() {
        PluginHost host = new PluginHost(RuntimeEnvironment.getApplication());
        Map<String, Object> args = new HashMap<>();
        args.put("key", "token");
        args.put("value", "s3cret");
        args.put("options", Collections.singletonMap("storageCipherAlgorithm", "AES_GCM_NoPadding"));
        call(host, "write", args);
        args.remove("value");
        call(host, "read", args);
        assertEquals(java.util.Arrays.asList(null, "s3cret"), answers);
    }

    @Test
    public void badArgumentsAndMissingContextAreReported() {
        call(new PluginHost(RuntimeEnvironment.getApplication()), "read", "not a map");
        call(new PluginHost(null), "read", new HashMap<>());
        assertEquals("Exception encountered: Method call arguments must be a Map", answers.get(0));
        assertEquals("INIT_FAILED: Plugin is not attached to an Android context", answers.get(1));
    }
}
