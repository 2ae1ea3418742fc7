// Replaces Sentry's ViewHierarchyNode (io.sentry.android.replay.viewhierarchy.ViewHierarchyNode): a is traverse.
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public final Rect visibleRect;
    public final boolean shouldMask;
    public final List<e_2> children = new ArrayList<>();

    public e_2(Rect visibleRect, boolean shouldMask) {
        this.visibleRect = visibleRect;
        this.shouldMask = shouldMask;
    }

    /** Visits this node, then its children while the callback answers true. */
    public void a(drawing.DrawTask callback) {
        if (callback.invoke(this)) {
            for (e_2 child : children) {
                child.a(callback);
            }
        }
    }
}
