// Replaces Flutter's PlatformViewRegistryImpl (view type -> PlatformViewFactory).
package platformviews;

import java.util.HashMap;
import java.util.Map;

public class ViewFactoryRegistry {
    public final Map<String, Object> factories = new HashMap<>();
}
