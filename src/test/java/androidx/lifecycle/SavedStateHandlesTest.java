package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import savedstate.StateRegistry;

/** SavedStateHandlesProvider: the handles' state is saved under their keys and restored once from the registry. */
@RunWith(RobolectricTestRunner.class)
public class SavedStateHandlesTest {
    /**
     * Each call makes a fresh store, so two calls give owners that share no handles.
     */
    private static ViewModelStoreOwner owner() {
        Map<String, Object> store = new HashMap<>();
        return () -> store;
    }

    @Test
    public void handleStateIsSavedAndRestored() {
        ViewModelStoreOwner owner = owner();
        Bundle values = new Bundle();
        values.putString("draft", "42");
        SavedStateHandleSupport.getSavedStateHandlesVM(owner).handles.put("form", new SavedStateHandle(values));
        // A handle with no values is left out of the saved bundle.
        SavedStateHandleSupport.getSavedStateHandlesVM(owner).handles.put("empty", new SavedStateHandle(new Bundle()));
        Bundle saved = new SavedStateHandlesProvider(new StateRegistry(null), owner).saveState();
        assertEquals("42", saved.getBundle("form").getString("draft"));
        assertFalse(saved.containsKey("empty"));

        Bundle outer = new Bundle();
        // Restore looks for the saved bundle under the provider's own key in the registry.
        outer.putBundle("androidx.lifecycle.internal.SavedStateHandlesProvider", saved);
        StateRegistry registry = new StateRegistry(outer);
        SavedStateHandlesProvider restored = new SavedStateHandlesProvider(registry, owner());
        restored.performRestore();
        assertEquals("42", restored.restoredState.getBundle("form").getString("draft"));
        // Restored state is consumed once; the registry no longer holds it afterwards.
        assertNull(registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider"));
    }
}
