package androidx.lifecycle;

public interface LifecycleEventObserver extends LifecycleObserver {
    /**
     * Called for every lifecycle event of source.
     */
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
