// Replaces AndroidX SavedStateHandleSupport (savedStateHandlesVM of a ViewModelStoreOwner).
package androidx.lifecycle;

public final class r0_2 {
    private r0_2() {
    }

    /** The owner's SavedStateHandlesVM, created in its view model store on first use. */
    public static u0_2 e(c1_2 owner) {
        synchronized (owner) {
            return (u0_2) owner.getViewModelStore()
                    .computeIfAbsent("androidx.lifecycle.internal.SavedStateHandlesVM", key -> new u0_2());
        }
    }
}
