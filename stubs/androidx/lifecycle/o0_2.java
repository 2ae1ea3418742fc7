// Replaces AndroidX SavedStateHandle (its values and their savedStateProvider).
package androidx.lifecycle;

import android.os.Bundle;

import savedstate.StateProvider;

public final class o0_2 {
    /** Saves a copy of the handle's values, or Bundle.EMPTY when it has none. */
    public final StateProvider e;

    public o0_2(Bundle values) {
        this.e = () -> values.isEmpty() ? Bundle.EMPTY : new Bundle(values);
    }
}
