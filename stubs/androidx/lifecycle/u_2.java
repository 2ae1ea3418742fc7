// Replaces AndroidX LifecycleObserver (androidx.lifecycle.LifecycleObserver).
package androidx.lifecycle;

public interface u_2 {
}
