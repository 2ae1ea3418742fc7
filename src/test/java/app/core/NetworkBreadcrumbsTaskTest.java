package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import io.sentry.SentryOptions;
import io.sentry.android.core.NetworkBreadcrumbsIntegration;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DispatchRunnable 4: Sentry NetworkBreadcrumbsIntegration registers its callback only with the network-state permission. */
@RunWith(RobolectricTestRunner.class)
public class NetworkBreadcrumbsTaskTest {
    @Test
    public void registersOnlyWithPermission() {
        Application app = RuntimeEnvironment.getApplication();
        SentryOptions options = new SentryOptions();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without ACCESS_NETWORK_STATE no network callback is registered.
        new DispatchRunnable(new NetworkBreadcrumbsIntegration(app, null, options.getLogger()), 4, options).run();
        assertEquals(0, shadowOf(manager).getNetworkCallbacks().size());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // A new integration is made after the grant; the check is on its own callback.
        NetworkBreadcrumbsIntegration integration = new NetworkBreadcrumbsIntegration(app, null, options.getLogger());
        new DispatchRunnable(integration, 4, options).run();
        assertTrue(shadowOf(manager).getNetworkCallbacks().contains(integration.networkCallback));
        // A successful registration also adds "NetworkBreadcrumbs" to this shared set.
        assertTrue(((Set<?>) io.sentry.j3_2.getInstance().primary).contains("NetworkBreadcrumbs"));
    }
}
