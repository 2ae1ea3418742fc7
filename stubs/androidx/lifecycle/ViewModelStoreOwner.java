// Replaces AndroidX ViewModelStoreOwner (its ViewModelStore as a key-to-view-model map).
package androidx.lifecycle;

import java.util.Map;

public interface ViewModelStoreOwner {
    Map<String, Object> getViewModelStore();
}
