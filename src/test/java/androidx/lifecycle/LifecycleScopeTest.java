package androidx.lifecycle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** q_2 (the lifecycle's coroutine scope) and r_2 (events of created activities reach their registry). */
@RunWith(RobolectricTestRunner.class)
public class LifecycleScopeTest {
    public static class OwnerActivity extends Activity implements v {
        final y registry = new y(this);

        @Override
        public y k() {
            return registry;
        }
    }

    @Test
    public void theJobIsCancelledWhenTheLifecycleIsDestroyed() {
        y registry = new y(() -> null);
        registry.handleLifecycleEvent(m_2.ON_RESUME);
        CompletableJob job = JobKt.Job(null);
        q_2 scope = new q_2(registry, job);
        registry.a(scope);
        assertTrue(job.isActive());

        registry.handleLifecycleEvent(m_2.ON_DESTROY);
        assertTrue(job.isCancelled());

        CompletableJob late = JobKt.Job(null);
        new q_2(registry, late);
        assertTrue(late.isCancelled());
    }

    @Test
    public void createdActivitiesReportTheirEvents() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new r_2());
        ActivityController<OwnerActivity> controller = Robolectric.buildActivity(OwnerActivity.class).setup();
        assertTrue(controller.get().registry.d == Lifecycle.State.RESUMED);
        controller.pause().stop();
        assertTrue(controller.get().registry.d == Lifecycle.State.CREATED);
        assertFalse(controller.get().registry.d == Lifecycle.State.DESTROYED);
    }
}
