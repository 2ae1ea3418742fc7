package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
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
import securestorage.AuthResultListener;
import securestorage.SecureStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** app.tasks TaskRunnable: the trial check on the billing stand-in, and the secure-storage runner. */
@RunWith(RobolectricTestRunner.class)
public class StoreAndStorageTaskTest {
    /**
     * Answers in arrival order. Errors are flattened to "code: message" so a test can compare them
     * as plain strings.
     */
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

    /**
     * The delegate is built on a created Activity, so one is made for each binding. The binding's
     * second argument is left null.
     */
    private BillingBinding binding() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        return new BillingBinding(new io.sentry.internal.debugmeta.MultiPurposeDelegate(activity, new ResultPoster(), 1, false), null);
    }

    /**
     * Runs the task on the test thread, then drains the main looper. Anything the task posts there
     * reaches answers before the assertions read it.
     */
    private void run(Runnable task) {
        task.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trialCheckOnStandInFindsNoTrial() {
        // The only reply path is the ReplySender around result. The check is expected to answer
        // with a map whose isAvailable is false.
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
        // Dropping "value" turns the write arguments into read arguments with the same key and
        // cipher option. Write answers null and read answers the stored text, which gives [null,
        // "s3cret"].
        args.remove("value");
        call(host, "read", args);
        assertEquals(java.util.Arrays.asList(null, "s3cret"), answers);
    }

    @Test
    public void badArgumentsAndMissingContextAreReported() {
        // Arguments that are not a Map come back as an exception message. A host without a context
        // fails with INIT_FAILED even when its arguments are a valid empty map.
        call(new PluginHost(RuntimeEnvironment.getApplication()), "read", "not a map");
        call(new PluginHost(null), "read", new HashMap<>());
        assertEquals("Exception encountered: Method call arguments must be a Map", answers.get(0));
        assertEquals("INIT_FAILED: Plugin is not attached to an Android context", answers.get(1));
    }

    @Test
    public void biometricUnlockGivesTheStorageItsCipher() throws Exception {
        PluginHost host = new PluginHost(RuntimeEnvironment.getApplication());
        // A first call goes through the host before createWorker takes a worker from that same
        // host.
        call(host, "containsKey", Collections.singletonMap("key", "a"));
        SecureStorage storage = PluginHost.createWorker(host, null);
        List<Object> heard = new ArrayList<>();
        AuthResultListener listener = new AuthResultListener() {
            @Override
            public void onSuccess(Object result) {
                heard.add(result);
            }

            @Override
            public void onError(Exception error) {
                heard.add(error);
            }
        };
        // A cipher that cannot be used makes the unlock fail: the listener hears the failure alone.
        new io.sentry.internal.debugmeta.MultiPurposeDelegate(listener, storage, 0, false).onSuccess(authenticated(
                Cipher.getInstance("AES/ECB/PKCS5Padding")));
        assertEquals(1, heard.size());
        assertTrue(heard.get(0) instanceof Exception);
        // Second run: an initialized cipher. The unlock reports one null success, and later writes
        // under two keys both read back.
        heard.clear();
        Cipher unlocked = Cipher.getInstance("AES/ECB/PKCS5Padding");
        unlocked.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"));
        new io.sentry.internal.debugmeta.MultiPurposeDelegate(listener, storage, 0, false).onSuccess(authenticated(unlocked));
        storage.write("a", "1");
        storage.write("b", "2");
        assertEquals(Collections.singletonList(null), heard);
        assertEquals("1", storage.read("a"));
        assertEquals("2", storage.read("b"));
    }

    /**
     * AuthenticationResult has no public constructor, so it is built by reflection from a
     * CryptoObject around the cipher and the int 2.
     */
    private static BiometricPrompt.AuthenticationResult authenticated(Cipher cipher) {
        return ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                ClassParameter.from(BiometricPrompt.CryptoObject.class, new BiometricPrompt.CryptoObject(cipher)),
                ClassParameter.from(int.class, 2));
    }
}
