// Replaces AndroidX SavedStateRegistry (consumeRestoredStateForKey over the state restored into it).
package savedstate;

import android.os.Bundle;

public class StateRegistry {
    private Bundle restored;

    /** A registry restored from a saved bundle (null when there is nothing to restore). */
    public StateRegistry(Bundle restored) {
        this.restored = restored;
    }

    /** The bundle restored under the key, handed out once; null when there is none. */
    public Bundle consumeRestoredState(String key) {
        // AndroidX throws before restore; this stub doesn't.
        if (restored == null) {
            return null;
        }
        Bundle state = restored.getBundle(key);
        restored.remove(key);
        if (restored.isEmpty()) {
            restored = null;
        }
        return state;
    }
}
