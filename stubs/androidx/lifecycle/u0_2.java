// Replaces AndroidX SavedStateHandlesVM (the saved state handles of an owner, by key).
package androidx.lifecycle;

import java.util.LinkedHashMap;

public final class u0_2 {
    public final LinkedHashMap<String, o0_2> b = new LinkedHashMap<>();
}
