// Replaces AndroidX SavedStateHandle (its values and their savedStateProvider).
package androidx.lifecycle;

import android.os.Bundle;

import savedstate.StateProvider;

public final class SavedStateHandle {
    /** Saves a copy of the handle's values, or Bundle.EMPTY when it has none. */
    public final StateProvider savedStateProvider;

    public SavedStateHandle(Bundle values) {
        this.savedStateProvider = () -> values.isEmpty() ? Bundle.EMPTY : new Bundle(values);
    }
}
