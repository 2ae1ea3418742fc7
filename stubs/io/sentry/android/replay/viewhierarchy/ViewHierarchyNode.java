// Replaces Sentry's ViewHierarchyNode (io.sentry.android.replay.viewhierarchy.ViewHierarchyNode).
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public final class ViewHierarchyNode {
    public final Rect visibleRect;
    public final boolean shouldMask;
    public final List<ViewHierarchyNode> children = new ArrayList<>();

    public ViewHierarchyNode(Rect visibleRect, boolean shouldMask) {
        this.visibleRect = visibleRect;
        this.shouldMask = shouldMask;
    }

    /** Visits this node, then its children while the callback answers true. */
    public void traverse(drawing.DrawTask callback) {
        if (callback.invoke(this)) {
            for (ViewHierarchyNode child : children) {
                child.traverse(callback);
            }
        }
    }
}
