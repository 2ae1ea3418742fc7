// Replaces AndroidX SavedStateHandlesVM (the saved state handles of an owner, by key).
package androidx.lifecycle;

import java.util.LinkedHashMap;

public final class SavedStateHandlesVM {
    public final LinkedHashMap<String, SavedStateHandle> handles = new LinkedHashMap<>();
}
