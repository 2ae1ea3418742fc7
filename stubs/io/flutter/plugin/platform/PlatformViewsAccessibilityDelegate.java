// Replaces Flutter's PlatformViewsAccessibilityDelegate.
package io.flutter.plugin.platform;

public interface PlatformViewsAccessibilityDelegate {
    void b(io.flutter.view.AccessibilityBridge bridge);

    void l();

    boolean c(int viewId);

    void k(int viewId);
}
