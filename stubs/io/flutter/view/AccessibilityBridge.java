// Replaces Flutter's AccessibilityBridge (a type only here).
package io.flutter.view;

public class AccessibilityBridge {
}
