// Replaces Flutter's PlatformViewsAccessibilityDelegate.
package io.flutter.plugin.platform;

public interface h {
    void b(io.flutter.view.j_2 bridge);

    void l();

    boolean c(int viewId);

    void k(int viewId);
}
