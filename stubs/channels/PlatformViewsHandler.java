// Replaces Flutter's PlatformViewsChannel.PlatformViewsHandler (create, resize, touch, offset, direction, focus, dispose).
package channels;

import io.sentry.android.core.internal.threaddump.PlatformViewCreationRequest;

public interface PlatformViewsHandler {
    void createForPlatformViewLayer(PlatformViewCreationRequest request);

    long createForTextureLayer(PlatformViewCreationRequest request);

    void createPlatformView(PlatformViewCreationRequest request);

    void resize(ViewResizeRequest request, results.CallResult result);

    void synchronizeToNativeViewHierarchy(boolean enabled);

    void onTouch(ViewTouch touch);

    void offset(int viewId, double top, double left);

    void setDirection(int viewId, int direction);

    void clearFocus(int viewId);

    void dispose(int viewId);

    boolean isSurfaceControlEnabled();
}
