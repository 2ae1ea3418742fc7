// Replaces Flutter's AccessibilityEventsDelegate.
package io.flutter.plugin.platform;

public class AccessibilityEventsDelegate {
    public io.flutter.view.AccessibilityBridge accessibilityBridge;
}
