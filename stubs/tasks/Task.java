// Replaces Play services' Task with its completion source (com.google.android.gms.tasks.zzw and TaskCompletionSource); app.compat.EventDispatcher points here.
package tasks;

import app.listeners.ListenerQueue;

public final class Task {
    public final Object lock = new Object();
    /** Registered listeners; flush() hands them the result once the task is complete. */
    public final ListenerQueue listeners = new ListenerQueue();
    public Exception exception;
    private Object result;
    private boolean complete;

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // Play services throws RuntimeExecutionException here; this throws a plain
                // RuntimeException wrapping it.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public void setResult(Object value) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            result = value;
        }
        flush();
    }

    public void setException(Exception e) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            exception = e;
        }
        flush();
    }

    /** Delivers the result to the listeners registered so far, if the task is complete. */
    public void flush() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.flush(this);
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
