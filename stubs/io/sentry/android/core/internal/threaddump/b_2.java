// Replaces Flutter's PlatformViewsChannel.PlatformViewCreationRequest (a = view id, c = view type).
package io.sentry.android.core.internal.threaddump;

public class b_2 {
    public final int a;
    public final Object c;

    public b_2(int viewId, String viewType) {
        this.a = viewId;
        this.c = viewType;
    }
}
