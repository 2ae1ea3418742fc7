// Replaces Play services' TaskExecutors (com.google.android.gms.tasks.TaskExecutors).
package app.executors;

import app.core.Scheduler;

public final class TaskExecutors {
    /** Runs listeners on the main thread. */
    public static final Scheduler DEFAULT = new Scheduler();

    private TaskExecutors() {
    }
}
