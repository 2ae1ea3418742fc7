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

/** LifecycleCoroutineScopeImpl (the lifecycle's coroutine scope) and DispatcherActivityCallback (events of created activities reach their registry). */
@RunWith(RobolectricTestRunner.class)
public class LifecycleScopeTest {
    /**
     * Nothing in this activity moves its registry; any state change must come from
     * DispatcherActivityCallback.
     */
    public static class OwnerActivity extends Activity implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public LifecycleRegistry getLifecycle() {
            return registry;
        }
    }

    @Test
    public void theJobIsCancelledWhenTheLifecycleIsDestroyed() {
        LifecycleRegistry registry = new LifecycleRegistry(() -> null);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        CompletableJob job = JobKt.Job(null);
        LifecycleCoroutineScopeImpl scope = new LifecycleCoroutineScopeImpl(registry, job);
        // The scope observes the registry so a later ON_DESTROY can cancel its job.
        registry.addObserver(scope);
        assertTrue(job.isActive());

        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertTrue(job.isCancelled());

        // A scope made on an already destroyed lifecycle cancels its job at once, without being
        // added as an observer.
        CompletableJob late = JobKt.Job(null);
        new LifecycleCoroutineScopeImpl(registry, late);
        assertTrue(late.isCancelled());
    }

    @Test
    public void createdActivitiesReportTheirEvents() {
        // Registered before the activity is built, so its creation and later events are seen.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new DispatcherActivityCallback());
        ActivityController<OwnerActivity> controller = Robolectric.buildActivity(OwnerActivity.class).setup();
        assertTrue(controller.get().registry.currentState == Lifecycle.State.RESUMED);
        // After stop the state falls back to CREATED; without destroy it must not reach DESTROYED.
        controller.pause().stop();
        assertTrue(controller.get().registry.currentState == Lifecycle.State.CREATED);
        assertFalse(controller.get().registry.currentState == Lifecycle.State.DESTROYED);
    }
}
