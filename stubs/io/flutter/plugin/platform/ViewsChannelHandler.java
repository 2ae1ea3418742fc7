// Replaces the PlatformViewsHandler of Flutter's PlatformViewsController; views are plain Android views.
package io.flutter.plugin.platform;

import android.view.View;
import android.view.ViewGroup;

import channels.PlatformViewsHandler;
import channels.ViewResizeRequest;
import channels.ViewTouch;
import io.sentry.android.core.internal.threaddump.PlatformViewCreationRequest;

public class ViewsChannelHandler implements PlatformViewsHandler {
    public final Object controller;

    public ViewsChannelHandler(Object controller) {
        this.controller = controller;
    }

    private PlatformViewsController controller() {
        return (PlatformViewsController) controller;
    }

    private View view(int viewId) {
        View view = controller().views.get(viewId);
        if (view == null) {
            throw new IllegalStateException("Trying to use a platform view with unknown id: " + viewId);
        }
        return view;
    }

    @Override
    public void createForPlatformViewLayer(PlatformViewCreationRequest request) {
        PlatformViewsController controller = controller();
        if (controller.registry.factories.get((String) request.viewType) == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + request.viewType);
        }
        // Puts a bare View here, not one built by the registered factory as Flutter does.
        controller.views.put(request.viewId, new View(controller.context));
    }

    @Override
    public long createForTextureLayer(PlatformViewCreationRequest request) {
        createForPlatformViewLayer(request);
        return request.viewId;
    }

    @Override
    public void createPlatformView(PlatformViewCreationRequest request) {
        createForPlatformViewLayer(request);
    }

    @Override
    public void resize(ViewResizeRequest request, results.CallResult result) {
        View view = view(request.viewId);
        int width = (int) Math.round(request.newLogicalWidth);
        int height = (int) Math.round(request.newLogicalHeight);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        result.run(width, height);
    }

    @Override
    public void synchronizeToNativeViewHierarchy(boolean enabled) {
        controller().synchronizeToNativeViewHierarchy = enabled;
    }

    @Override
    public void onTouch(ViewTouch touch) {
        // Only checks that the id is known; Flutter also dispatches the touch to the view.
        view(touch.viewId);
    }

    @Override
    public void offset(int viewId, double top, double left) {
        View view = view(viewId);
        view.setTranslationY((float) top);
        view.setTranslationX((float) left);
    }

    @Override
    public void setDirection(int viewId, int direction) {
        view(viewId).setLayoutDirection(direction);
    }

    @Override
    public void clearFocus(int viewId) {
        view(viewId).clearFocus();
    }

    @Override
    public void dispose(int viewId) {
        controller().views.remove(viewId);
    }

    @Override
    public boolean isSurfaceControlEnabled() {
        return false;
    }
}
