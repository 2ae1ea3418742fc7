// Replaces Flutter's PlatformViewsChannel.PlatformViewCreationRequest (a = view id, c = view type).
package io.sentry.android.core.internal.threaddump;

public class PlatformViewCreationRequest {
    public final int a;
    public final Object c;

    public PlatformViewCreationRequest(int viewId, String viewType) {
        this.a = viewId;
        this.c = viewType;
    }
}
