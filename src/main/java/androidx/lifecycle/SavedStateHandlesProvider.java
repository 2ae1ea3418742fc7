package androidx.lifecycle;

import android.os.Bundle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import lang.Equality;
import savedstate.StateProvider;
import savedstate.StateRegistry;

import java.util.Iterator;
import java.util.Map;

/**
 * Saves and restores the state of every saved state handle under the key of its view model.
 */
public final class SavedStateHandlesProvider implements StateProvider {
    public final StateRegistry savedStateRegistry;
    public final Lazy viewModel;
    public boolean restored;
    public Bundle restoredState;

    public SavedStateHandlesProvider(StateRegistry savedStateRegistry, ViewModelStoreOwner viewModelStoreOwner) {
        this.savedStateRegistry = savedStateRegistry;
        Function0 initializer = new s0_2(viewModelStoreOwner, 0);
        this.viewModel = LazyKt.lazy(initializer);
    }

    @Override
    public final Bundle saveState() {
        Bundle state = new Bundle();
        Bundle previous = this.restoredState;
        if (previous != null) {
            // Restored state not yet claimed by a handle is kept, so it is not lost across a
            // second save.
            state.putAll(previous);
        }

        Iterator iterator = ((Map)((SavedStateHandlesVM)this.viewModel.getValue()).handles).entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            Bundle handleState = ((SavedStateHandle)entry.getValue()).savedStateProvider.saveState();
            // Handles with nothing to save add no entry; a later handle with the same key
            // overwrites the earlier entry.
            if (!Equality.areEqual(handleState, Bundle.EMPTY)) {
                state.putBundle(key, handleState);
            }
        }

        // Clearing the flag lets the next performRestore call merge restored state again.
        this.restored = false;
        return state;
    }

    public final void performRestore() {
        // Runs only once until saveState resets the flag, since restored state can be consumed
        // only once.
        if (!this.restored) {
            Bundle restored = this.savedStateRegistry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle newState = new Bundle();
            Bundle previous = this.restoredState;
            if (previous != null) {
                newState.putAll(previous);
            }

            if (restored != null) {
                // Restored values overwrite earlier ones with the same key.
                newState.putAll(restored);
            }

            this.restoredState = newState;
            this.restored = true;
            // Reading the value creates the handles if needed.
            SavedStateHandlesVM handles = (SavedStateHandlesVM)this.viewModel.getValue();
        }

    }
}
