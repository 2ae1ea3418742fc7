package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import connection.ConnectionResult;
import internal.ConnectionInfo;
import internal.ConnectionTelemetryConfig;
import internal.RootTelemetryConfig;
import internal.RootTelemetryConfigManager;
import listeners.ListenerRegistration;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThrottledResultListenerTest {
    @After
    public void tearDown() {
        // The root config is a shared singleton; clearing it stops one test's setting reaching the
        // next.
        RootTelemetryConfigManager.getInstance().config = null;
    }

    /**
     * Installs config as the client's telemetry config and answers it for identity checks.
     */
    private static ConnectionTelemetryConfig use(BaseGmsClient client, ConnectionTelemetryConfig config) {
        client.connectionInfo = new ConnectionInfo(config);
        return config;
    }

    @Test
    public void configFollowsAllowListBlockListAndLimit() {
        BaseGmsClient client = new BaseGmsClient();
        ApiConnection connection = new ApiConnection(client);
        // An allow-list decides alone: the block-list is not read.
        ConnectionTelemetryConfig allow = use(client, new ConnectionTelemetryConfig(true, true, new int[] {1567}, 2, new int[] {1567}));
        // 1567 is on the allow-list and gets the config; 42 is not, so it gets none.
        assertSame(allow, ThrottledResultListener.getThrottleConfig(connection, client, 1567));
        assertNull(ThrottledResultListener.getThrottleConfig(connection, client, 42));

        // With no allow-list, the block-list keeps 42 out and lets 7 through.
        ConnectionTelemetryConfig block = use(client, new ConnectionTelemetryConfig(true, true, null, 2, new int[] {42}));
        assertNull(ThrottledResultListener.getThrottleConfig(connection, client, 42));
        assertSame(block, ThrottledResultListener.getThrottleConfig(connection, client, 7));

        // Once the invocation count reaches the limit of 2, no config is answered.
        connection.invocationCount = 2;
        assertNull(ThrottledResultListener.getThrottleConfig(connection, client, 7));
        connection.invocationCount = 0;
        // With its first flag false the config is never answered, whatever the method.
        use(client, new ConnectionTelemetryConfig(false, true, null, 2, null));
        assertNull(ThrottledResultListener.getThrottleConfig(connection, client, 7));
    }

    @Test
    public void completedCallIsReportedAsMessage18UnlessRootConfigTurnsItOff() {
        List<TelemetryMessage> sent = new ArrayList<>();
        // Only message 18 is collected; every message is marked handled.
        ApiManager manager = new ApiManager(new Handler(Looper.getMainLooper(), message -> {
            if (message.what == 18) {
                sent.add((TelemetryMessage) message.obj);
            }
            return true;
        }));
        ApiKey key = new ApiKey();
        BaseGmsClient client = new BaseGmsClient();
        client.serviceId = 126;
        manager.connections.put(key, new ApiConnection(client));
        tasks.Task task = new tasks.Task();
        // Status 17 carrying a connection result of code 8 supplies both codes of the reported
        // invocation.
        task.setException(new ApiException(new Status(17, "not connected", null, new ConnectionResult(8, null, null))));

        // Registered on the task, it hears the outcome through DispatchRunnable kind 6.
        task.listeners.add(new ListenerRegistration(Runnable::run,
                new ThrottledResultListener(manager, 1567, key, 1000L, SystemClock.elapsedRealtime())));
        task.flush();
        // The report is posted to the main looper and arrives only when it runs.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, sent.size());
        internal.MethodInvocation invocation = sent.get(0).invocation;
        assertEquals(1567, invocation.methodKey);
        assertEquals(17, invocation.resultStatusCode);
        assertEquals(8, invocation.connectionResultStatusCode);
        assertEquals(126, invocation.serviceId);
        assertTrue(invocation.latencyMillis >= 0);
        // With no root config set, the message carries a limit of 100.
        assertEquals(100, sent.get(0).maxMethodInvocations);

        // A root config with its second flag false stops the report, so nothing new is sent.
        RootTelemetryConfigManager.getInstance().config = new RootTelemetryConfig(1, false, true, 5000, 100);
        new ThrottledResultListener(manager, 1567, key, 1000L, SystemClock.elapsedRealtime()).onResult(task);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
    }
}
