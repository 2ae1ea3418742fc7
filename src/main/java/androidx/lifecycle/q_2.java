package androidx.lifecycle;

import context.ExecutionContext;
import coroutines.Scope;
import coroutines.Task;
import coroutines.TaskKey;

public final class q_2 implements t_2, Scope {
    public final o h;
    public final ExecutionContext i;

    public q_2(o lifecycle, ExecutionContext coroutineContext) {
        this.h = lifecycle;
        this.i = coroutineContext;
        // A lifecycle already DESTROYED will send no more events, so the job is cancelled here
        // rather than in e.
        if (((y) lifecycle).d == n_2.DESTROYED) {
            Task job = (Task)this.getCoroutineContext().get(TaskKey.INSTANCE);
            if (job != null) {
                job.cancel(null);
            }
        }

    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        return this.i;
    }

    @Override
    public final void e(v source, m_2 event) {
        // DESTROYED is the lowest state, so this only passes once the lifecycle is destroyed.
        if (((y) this.h).d.compareTo(n_2.DESTROYED) <= 0) {
            // The observer is removed before the job is cancelled, so no later event reaches this
            // scope.
            this.h.b(this);
            Task job = (Task)this.getCoroutineContext().get(TaskKey.INSTANCE);
            if (job != null) {
                job.cancel(null);
            }
        }

    }
}
