// Replaces Flutter's PlatformViewsController (the legacy controller; no renderer here, views are plain Android views).
package io.flutter.plugin.platform;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

public class PlatformViewsController {
    public final Context context;
    public final platformviews.ViewFactoryRegistry registry = new platformviews.ViewFactoryRegistry();
    public final SparseArray<View> views = new SparseArray<>();
    public final AccessibilityEventsDelegate accessibilityEventsDelegate = new AccessibilityEventsDelegate();
    public final ViewsChannelHandler channelHandler = new ViewsChannelHandler(this);
    /** synchronizeToNativeViewHierarchy */
    public boolean synchronizeToNativeViewHierarchy = true;

    public PlatformViewsController(Context context) {
        this.context = context;
    }

    /** usesVirtualDisplay: no virtual displays here. */
    public boolean usesVirtualDisplay(int viewId) {
        return false;
    }

    /** getPlatformViewById */
    public View getPlatformViewById(int viewId) {
        return views.get(viewId);
    }

    /** detachAccessibilityBridge */
    public void detachAccessibilityBridge() {
        accessibilityEventsDelegate.accessibilityBridge = null;
    }
}
