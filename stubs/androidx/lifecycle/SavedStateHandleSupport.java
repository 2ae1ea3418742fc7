// Replaces AndroidX SavedStateHandleSupport (savedStateHandlesVM of a ViewModelStoreOwner).
package androidx.lifecycle;

public final class SavedStateHandleSupport {
    private SavedStateHandleSupport() {
    }

    /** The owner's SavedStateHandlesVM, created in its view model store on first use. */
    public static SavedStateHandlesVM getSavedStateHandlesVM(ViewModelStoreOwner owner) {
        synchronized (owner) {
            return (SavedStateHandlesVM) owner.getViewModelStore()
                    .computeIfAbsent("androidx.lifecycle.internal.SavedStateHandlesVM", key -> new SavedStateHandlesVM());
        }
    }
}
