// Replaces Sentry's SentryExecutorService (io.sentry.SentryExecutorService): the SDK's background executor.
package io.sentry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class SentryExecutorService {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "SentryExecutorServiceThreadFactory-0");
        thread.setDaemon(true);
        return thread;
    });

    public Future<?> submit(Runnable runnable) {
        return executor.submit(runnable);
    }

    /** close(timeoutMillis): stops taking work, waits for queued work up to the timeout, then interrupts it. */
    public void close(long timeoutMillis) {
        synchronized (executor) {
            if (!executor.isShutdown()) {
                executor.shutdown();
                try {
                    if (!executor.awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    executor.shutdownNow();
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
