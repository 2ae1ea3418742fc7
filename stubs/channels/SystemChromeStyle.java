// Replaces Flutter's PlatformChannel.SystemChromeStyle (brightness 0 = not given, 1 = light, 2 = dark).
package channels;

public class SystemChromeStyle {
    /**
     * All values are dropped here; Flutter's SystemChromeStyle keeps each one as a field.
     */
    public SystemChromeStyle(Integer statusBarColor, int statusBarIconBrightness, Boolean systemStatusBarContrastEnforced,
            Integer systemNavigationBarColor, int systemNavigationBarIconBrightness, Integer systemNavigationBarDividerColor,
            Boolean systemNavigationBarContrastEnforced) {
    }
}
