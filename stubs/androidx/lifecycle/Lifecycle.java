// Replaces AndroidX Lifecycle.State (androidx.lifecycle.Lifecycle); n_2 callers are pointed here.
package androidx.lifecycle;

public final class Lifecycle {
    private Lifecycle() {
    }

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }
}
