// Replaces Flutter's PlatformViewsChannel.PlatformViewCreationRequest (its view id and view type).
package io.sentry.android.core.internal.threaddump;

public class PlatformViewCreationRequest {
    public final int viewId;
    public final Object viewType;

    public PlatformViewCreationRequest(int viewId, String viewType) {
        this.viewId = viewId;
        this.viewType = viewType;
    }
}
