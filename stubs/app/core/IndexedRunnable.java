// Replaces a merged Sentry replay lambda (Runnable) that runs a capture-strategy change task (kind 11).
package app.core;

public final class IndexedRunnable implements Runnable {
    public final Object target;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        ((io.sentry.android.replay.capture.PropertyChangeTask) target).run();
    }
}
