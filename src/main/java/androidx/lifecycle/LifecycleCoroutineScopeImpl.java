package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class LifecycleCoroutineScopeImpl implements LifecycleEventObserver, CoroutineScope {
    public final Lifecycle lifecycle;
    public final CoroutineContext coroutineContext;

    public LifecycleCoroutineScopeImpl(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        // A lifecycle already DESTROYED will send no more events, so the job is cancelled here
        // rather than in onStateChanged.
        if (((LifecycleRegistry) lifecycle).currentState == Lifecycle.State.DESTROYED) {
            Job job = this.getCoroutineContext().get(Job.Key);
            if (job != null) {
                job.cancel(null);
            }
        }

    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // DESTROYED is the lowest state, so this only passes once the lifecycle is destroyed.
        if (((LifecycleRegistry) this.lifecycle).currentState.compareTo(Lifecycle.State.DESTROYED) <= 0) {
            // The observer is removed before the job is cancelled, so no later event reaches this
            // scope.
            this.lifecycle.removeObserver(this);
            Job job = this.getCoroutineContext().get(Job.Key);
            if (job != null) {
                job.cancel(null);
            }
        }

    }
}
