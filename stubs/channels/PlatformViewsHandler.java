// Replaces Flutter's PlatformViewsChannel.PlatformViewsHandler (create, resize, touch, offset, direction, focus, dispose).
package channels;

import io.sentry.android.core.internal.threaddump.b_2;

public interface PlatformViewsHandler {
    void a(b_2 request);

    long s(b_2 request);

    void h(b_2 request);

    void d(ViewResizeRequest request, results.CallResult result);

    void e(boolean enabled);

    void g(ViewTouch touch);

    void i(int viewId, double top, double left);

    void j(int viewId, int direction);

    void q(int viewId);

    void y(int viewId);

    boolean B();
}
