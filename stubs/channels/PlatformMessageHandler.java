// Replaces Flutter's PlatformChannel.PlatformMessageHandler (the system-chrome part that the decoders feed).
package channels;

import java.util.List;

public interface PlatformMessageHandler {
    void setPreferredOrientations(int androidOrientation);

    void showSystemOverlays(List<SystemUiOverlay> overlays);

    void showSystemUiMode(int mode);

    void setSystemUiOverlayStyle(SystemChromeStyle style);
}
