// Replaces Flutter's MouseCursorPlugin.MouseCursorViewDelegate (the view that shows the pointer icon).
package sources;

import android.view.PointerIcon;

public interface ChannelSource {
    PointerIcon getSystemPointerIcon(int type);

    void setPointerIcon(PointerIcon icon);
}
