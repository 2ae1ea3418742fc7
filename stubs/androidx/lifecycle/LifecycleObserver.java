// Replaces AndroidX LifecycleObserver (androidx.lifecycle.LifecycleObserver).
package androidx.lifecycle;

public interface LifecycleObserver {
}
