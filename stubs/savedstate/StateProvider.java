// Replaces AndroidX SavedStateRegistry.SavedStateProvider (saveState).
package savedstate;

import android.os.Bundle;

public interface StateProvider {
    Bundle saveState();
}
