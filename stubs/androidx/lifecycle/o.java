// Replaces AndroidX Lifecycle (androidx.lifecycle.Lifecycle: a = addObserver, b = removeObserver).
package androidx.lifecycle;

public abstract class o {
    public abstract void a(u_2 observer);

    public abstract void b(u_2 observer);
}
