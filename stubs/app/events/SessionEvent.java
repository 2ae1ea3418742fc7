// Replaces the store update SDK's UpdateResult (a plain instance is its Error result); the Sentry role adds submit.
package app.events;

public class SessionEvent {

    // Sentry role: submitSafely (io.sentry.android.replay.util.ExecutorsKt) - runs the task on the executor, logging failures.
    public static java.util.concurrent.Future<?> submit(java.util.concurrent.ExecutorService executor, io.sentry.SentryOptions options,
            String taskName, Runnable task) {
        try {
            return executor.submit(() -> {
                try {
                    task.run();
                } catch (Throwable e) {
                    options.getLogger().log(io.sentry.SentryLevel.ERROR, "Failed to execute task " + taskName, e);
                }
            });
        } catch (Throwable e) {
            options.getLogger().log(io.sentry.SentryLevel.ERROR, "Failed to submit task " + taskName + " to executor", e);
            return null;
        }
    }
}
