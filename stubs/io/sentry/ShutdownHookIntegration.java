// Replaces Sentry's ShutdownHookIntegration (io.sentry.ShutdownHookIntegration).
package io.sentry;

public final class ShutdownHookIntegration {
    public final Runtime runtime;
    public Thread thread;

    public ShutdownHookIntegration(Runtime runtime, Thread hook) {
        this.runtime = runtime;
        this.thread = hook;
    }
}
