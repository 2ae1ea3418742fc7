package androidx.lifecycle;

public interface LifecycleOwner {
    /**
     * Returns the lifecycle of this owner.
     */
    LifecycleRegistry getLifecycle();
}
