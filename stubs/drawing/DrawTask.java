// Replaces Sentry replay's masking lambda (ScreenshotRecorder.capture's traverse callback): paints masked nodes.
package drawing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;

public final class DrawTask {
    public final Canvas canvas;
    private final Paint paint = new Paint();

    public DrawTask(Object recorder, int kind, Canvas canvas) {
        this.canvas = canvas;
        // Masks are always black here; Sentry mostly takes mask colours from the view or
        // screenshot.
        paint.setColor(Color.BLACK);
    }

    /** A masked, visible node is covered with a filled rectangle; its children are not visited. */
    public boolean invoke(ViewHierarchyNode node) {
        if (node.shouldMask && node.visibleRect != null && !node.visibleRect.isEmpty()) {
            canvas.drawRect(node.visibleRect, paint);
            return false;
        }
        return true;
    }
}
