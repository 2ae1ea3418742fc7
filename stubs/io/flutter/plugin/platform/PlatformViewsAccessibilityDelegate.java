// Replaces Flutter's PlatformViewsAccessibilityDelegate.
package io.flutter.plugin.platform;

public interface PlatformViewsAccessibilityDelegate {
    void attachAccessibilityBridge(io.flutter.view.AccessibilityBridge bridge);

    void detachAccessibilityBridge();

    boolean usesVirtualDisplay(int viewId);

    void getPlatformViewById(int viewId);
}
