package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import com.google.android.gms.common.internal.BaseGmsClient;

import connection.ConnectionResult;
import internal.AccountAccessor;
import internal.ResolveAccountResponse;
import signin.SignInResponse;

import java.util.Collections;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DispatchRunnable kinds 0 (connection result) and 1 (sign-in result), called directly. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableConnectionTest {
    private final ApiManager manager = new ApiManager(null);
    private final ApiKey key = new ApiKey();
    private BaseGmsClient client = new BaseGmsClient();
    private ApiConnection connection;

    @Before
    public void setUp() {
        // Each test starts with one connection registered under key; the callbacks look it up
        // there.
        connection = new ApiConnection(client);
        manager.connections.put(key, connection);
    }

    private ConnectionCallbacks callbacks() {
        return new ConnectionCallbacks(manager, client, key);
    }

    @Test
    public void connectedClientWithoutSignInGetsItsService() {
        ConnectionCallbacks callbacks = callbacks();
        // A result with code 0 connects both the callbacks and the client and records no failure.
        new DispatchRunnable(callbacks, 0, new ConnectionResult(0, null, null)).run();
        assertTrue(callbacks.connected);
        assertTrue(client.connected);
        assertNull(connection.failure);
    }

    @Test
    public void refusedServiceFailsTheConnectionWithCode10() {
        // A SecurityException from the service request must become failure code 10 and a
        // disconnect with a fixed reason.
        client = new BaseGmsClient() {
            @Override
            public void getRemoteService(AccountAccessor accessor, Set scopes) {
                throw new SecurityException("not allowed");
            }
        };
        // The replacement client needs its own connection under the same key.
        manager.connections.put(key, connection = new ApiConnection(client));
        new DispatchRunnable(callbacks(), 0, new ConnectionResult(0, null, null)).run();
        assertEquals(10, connection.failure.errorCode);
        assertEquals("Failed to get service from broker.", client.disconnectReason);
    }

    @Test
    public void failedResultIsPassedOnAndDroppedWithoutConnection() {
        // A result with a non-zero code is stored as the connection's failure, as the same object.
        ConnectionResult failed = new ConnectionResult(7, null, null);
        ConnectionCallbacks callbacks = callbacks();
        new DispatchRunnable(callbacks, 0, failed).run();
        assertSame(failed, connection.failure);
        assertFalse(callbacks.connected);

        // With no connection under the key, even a success result leaves the client unconnected.
        manager.connections.clear();
        new DispatchRunnable(callbacks(), 0, new ConnectionResult(0, null, null)).run();
        assertFalse(client.connected);
    }

    @Test
    public void signInFailureFailsConnectionAndDisconnectsSignInClient() {
        BaseGmsClient signIn = new BaseGmsClient();
        signIn.connected = true;
        ConnectionResult denied = new ConnectionResult(4, null, null);
        // A denied sign-in fails the connection with that same result and disconnects the sign-in
        // client.
        new DispatchRunnable(new SignInCoordinator(callbacks(), signIn, null), 1, new SignInResponse(denied, null)).run();
        assertSame(denied, connection.failure);
        assertFalse(signIn.connected);
    }

    @Test
    public void signInSuccessStoresAccessorAndScopesAndGetsService() {
        AccountAccessor accessor = () -> null;
        Binder binder = new Binder();
        // The binder answers the accessor under the interface name the sign-in result is read
        // with.
        binder.attachInterface(accessor, "com.google.android.gms.common.internal.IAccountAccessor");
        Set scopes = Collections.singleton("profile");
        ConnectionCallbacks callbacks = callbacks();
        callbacks.connected = true;
        BaseGmsClient signIn = new BaseGmsClient();
        signIn.connected = true;
        SignInResponse response = new SignInResponse(new ConnectionResult(0, null, null),
                new ResolveAccountResponse(new ConnectionResult(0, null, null), binder));
        // A good sign-in hands accessor and scopes to the callbacks, gets the service and
        // disconnects the sign-in client.
        new DispatchRunnable(new SignInCoordinator(callbacks, signIn, scopes), 1, response).run();
        assertSame(accessor, callbacks.accountAccessor);
        assertSame(scopes, callbacks.scopes);
        assertTrue(client.connected);
        assertFalse(signIn.connected);

        // Without scopes the sign-in fails with code 4.
        new DispatchRunnable(new SignInCoordinator(callbacks(), new BaseGmsClient(), null), 1, response).run();
        assertEquals(4, connection.failure.errorCode);
    }

    @Test
    public void kind5CreatesThePendingQueueOnFirstItem() {
        queue.QueueOwner owner = new queue.QueueOwner();
        queue.QueueItem first = new queue.QueueItem();
        // The first item creates the pending queue; the next item joins that same queue behind it.
        new DispatchRunnable(owner, 5, first).run();
        queue.PendingQueue pending = owner.queueState.pendingQueue;
        new DispatchRunnable(owner, 5, new queue.QueueItem()).run();
        assertSame(pending, owner.queueState.pendingQueue);
        assertSame(first, pending.items.peek());
        assertEquals(2, pending.items.size());
    }
}
