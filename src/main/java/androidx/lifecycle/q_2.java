package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class q_2 implements t_2, CoroutineScope {
    public final o h;
    public final CoroutineContext i;

    public q_2(o lifecycle, CoroutineContext coroutineContext) {
        this.h = lifecycle;
        this.i = coroutineContext;
        // A lifecycle already DESTROYED will send no more events, so the job is cancelled here
        // rather than in e.
        if (((y) lifecycle).d == Lifecycle.State.DESTROYED) {
            Job job = (Job)this.getCoroutineContext().get(Job.Key);
            if (job != null) {
                job.cancel(null);
            }
        }

    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.i;
    }

    @Override
    public final void e(v source, m_2 event) {
        // DESTROYED is the lowest state, so this only passes once the lifecycle is destroyed.
        if (((y) this.h).d.compareTo(Lifecycle.State.DESTROYED) <= 0) {
            // The observer is removed before the job is cancelled, so no later event reaches this
            // scope.
            this.h.b(this);
            Job job = (Job)this.getCoroutineContext().get(Job.Key);
            if (job != null) {
                job.cancel(null);
            }
        }

    }
}
