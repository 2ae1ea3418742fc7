// Replaces Sentry's ShutdownHookIntegration (io.sentry.ShutdownHookIntegration): h is the runtime, i the hook thread.
package io.sentry;

public final class ShutdownHookIntegration {
    public final Runtime h;
    public Thread i;

    public ShutdownHookIntegration(Runtime runtime, Thread hook) {
        this.h = runtime;
        this.i = hook;
    }
}
