// Replaces Flutter's AccessibilityEventsDelegate (a = the attached accessibility bridge).
package io.flutter.plugin.platform;

public class AccessibilityEventsDelegate {
    public io.flutter.view.AccessibilityBridge a;
}
