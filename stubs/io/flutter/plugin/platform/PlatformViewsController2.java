// Replaces Flutter's PlatformViewsController2 (the HC++ controller; its views and registry).
package io.flutter.plugin.platform;

import android.util.SparseArray;
import android.view.View;

public class PlatformViewsController2 {
    public io.flutter.embedding.engine.FlutterJNI flutterJNI;
    public final AccessibilityEventsDelegate accessibilityEventsDelegate = new AccessibilityEventsDelegate();
    public final platformviews.ViewFactoryRegistry registry = new platformviews.ViewFactoryRegistry();
    public final SparseArray<View> views = new SparseArray<>();
    public final ViewsChannelHandler channelHandler = new ViewsChannelHandler(this);

    /** getPlatformViewById */
    public View getPlatformViewById(int viewId) {
        return views.get(viewId);
    }

    /** detachAccessibilityBridge */
    public void detachAccessibilityBridge() {
        accessibilityEventsDelegate.accessibilityBridge = null;
    }
}
