// Replaces AndroidX ViewModelStoreOwner (its ViewModelStore as a key-to-view-model map).
package androidx.lifecycle;

import java.util.Map;

public interface c1_2 {
    Map<String, Object> getViewModelStore();
}
