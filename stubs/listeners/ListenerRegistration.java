// Replaces Play services' task listener entries (com.google.android.gms.tasks.zzh/zzj/zzl); app.executors.ListenerEntry points here.
package listeners;

import java.util.concurrent.Executor;

import app.core.DispatchRunnable;

/**
 * One listener on a task with its executor: a {@link ResultListener} hears every outcome; a
 * success listener ({@code MultiPurposeHandler} kind 18) only success; any other listener (the
 * app's {@code io.sentry.SmsStartFailureListener}) only failure.
 */
public final class ListenerRegistration {
    public final Object lock = new Object();
    public final Object listener;
    private final Executor executor;

    public ListenerRegistration(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(tasks.Task task) {
        int kind;
        if (listener instanceof ResultListener) {
            kind = 6;
        } else if (listener instanceof app.handlers.MultiPurposeHandler) {
            if (!task.isSuccessful()) {
                return;
            }
            kind = 8;
        } else {
            // Canceled tasks reach failure listeners here; Play services skips them.
            if (task.isSuccessful()) {
                return;
            }
            kind = 7;
        }
        executor.execute(new DispatchRunnable(this, kind, task));
    }
}
