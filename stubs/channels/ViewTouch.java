// Replaces Flutter's PlatformViewsChannel.PlatformViewTouch (only the view id is read here).
package channels;

public class ViewTouch {
    public final int viewId;

    public ViewTouch(int viewId) {
        this.viewId = viewId;
    }
}
