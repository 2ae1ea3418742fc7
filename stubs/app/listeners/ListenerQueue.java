// Replaces Play services' task listener queue (com.google.android.gms.tasks.zzr).
package app.listeners;

import java.util.ArrayDeque;

import listeners.ListenerRegistration;

public final class ListenerQueue {
    private final Object lock = new Object();
    private final ArrayDeque<ListenerRegistration> queue = new ArrayDeque<>();
    private boolean flushing;

    public void add(ListenerRegistration registration) {
        synchronized (lock) {
            queue.add(registration);
        }
    }

    /** Hands the complete task to each queued listener once, in the order they were added. */
    public void flush(tasks.Task task) {
        synchronized (lock) {
            if (flushing) {
                return;
            }
            flushing = true;
        }
        while (true) {
            ListenerRegistration registration;
            synchronized (lock) {
                registration = queue.poll();
                if (registration == null) {
                    flushing = false;
                    return;
                }
            }
            registration.onComplete(task);
        }
    }
}
