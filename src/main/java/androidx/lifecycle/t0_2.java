package androidx.lifecycle;

import android.os.Bundle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import savedstate.StateProvider;
import savedstate.StateRegistry;

import java.util.Iterator;
import java.util.Map;

/**
 * Saves and restores the state of every saved state handle under the key of its view model.
 */
public final class t0_2 implements StateProvider {
    public final StateRegistry a;
    public final Lazy d;
    public boolean b;
    public Bundle c;

    public t0_2(StateRegistry savedStateRegistry, c1_2 viewModelStoreOwner) {
        this.a = savedStateRegistry;
        Function0 initializer = new s0_2(viewModelStoreOwner, 0);
        this.d = LazyKt.lazy(initializer);
    }

    @Override
    public final Bundle saveState() {
        Bundle state = new Bundle();
        Bundle previous = this.c;
        if (previous != null) {
            // Restored state not yet claimed by a handle is kept, so it is not lost across a
            // second save.
            state.putAll(previous);
        }

        Iterator iterator = ((Map)((u0_2)this.d.getValue()).b).entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            Bundle handleState = ((o0_2)entry.getValue()).e.saveState();
            // Handles with nothing to save add no entry; a later handle with the same key
            // overwrites the earlier entry.
            if (!Intrinsics.areEqual(handleState, Bundle.EMPTY)) {
                state.putBundle(key, handleState);
            }
        }

        // Clearing the flag lets the next b call merge restored state again.
        this.b = false;
        return state;
    }

    public final void b() {
        // Runs only once until saveState resets the flag, since restored state can be consumed
        // only once.
        if (!this.b) {
            Bundle restored = this.a.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle newState = new Bundle();
            Bundle previous = this.c;
            if (previous != null) {
                newState.putAll(previous);
            }

            if (restored != null) {
                // Restored values overwrite earlier ones with the same key.
                newState.putAll(restored);
            }

            this.c = newState;
            this.b = true;
            // Reading the value creates the handles if needed.
            u0_2 handles = (u0_2)this.d.getValue();
        }

    }
}
