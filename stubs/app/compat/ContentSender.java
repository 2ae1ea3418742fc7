// Replaces androidx.core's ViewCompat.performReceiveContent (the view's receiver takes the content; the rest is returned, null = all taken).
package app.compat;

public class ContentSender {
    public static Object commitContent(android.view.View view, Object payload) {
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            return view.performReceiveContent((android.view.ContentInfo) payload);
        }
        // Before API 31 a plain view has no receiver, so nothing is taken.
        return payload;
    }
}
