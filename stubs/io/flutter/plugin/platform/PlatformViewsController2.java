// Replaces Flutter's PlatformViewsController2 (the HC++ controller; its views and registry).
package io.flutter.plugin.platform;

import android.util.SparseArray;
import android.view.View;

public class PlatformViewsController2 {
    public io.flutter.embedding.engine.FlutterJNI k;
    public final AccessibilityEventsDelegate m = new AccessibilityEventsDelegate();
    public final platformviews.ViewFactoryRegistry h = new platformviews.ViewFactoryRegistry();
    public final SparseArray<View> views = new SparseArray<>();
    public final ViewsChannelHandler u = new ViewsChannelHandler(this);

    /** getPlatformViewById */
    public View k(int viewId) {
        return views.get(viewId);
    }

    /** detachAccessibilityBridge */
    public void l() {
        m.a = null;
    }
}
