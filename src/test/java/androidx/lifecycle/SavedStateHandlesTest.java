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

/** t0_2: the handles' state is saved under their keys and restored once from the registry. */
@RunWith(RobolectricTestRunner.class)
public class SavedStateHandlesTest {
    private static c1_2 owner() {
        Map<String, Object> store = new HashMap<>();
        return () -> store;
    }

    @Test
    public void handleStateIsSavedAndRestored() {
        c1_2 owner = owner();
        Bundle values = new Bundle();
        values.putString("draft", "42");
        r0_2.e(owner).b.put("form", new o0_2(values));
        r0_2.e(owner).b.put("empty", new o0_2(new Bundle()));
        Bundle saved = new t0_2(new StateRegistry(null), owner).saveState();
        assertEquals("42", saved.getBundle("form").getString("draft"));
        assertFalse(saved.containsKey("empty"));

        Bundle outer = new Bundle();
        outer.putBundle("androidx.lifecycle.internal.SavedStateHandlesProvider", saved);
        StateRegistry registry = new StateRegistry(outer);
        t0_2 restored = new t0_2(registry, owner());
        restored.b();
        assertEquals("42", restored.c.getBundle("form").getString("draft"));
        assertNull(registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider"));
    }
}
