// Replaces androidx.core's InputContentInfoCompat (API 25+ impl); the code calls unwrap() getContentUri and getContentUri() getUri.
package app.content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class ContentInfo {
    public final InputContentInfo info;

    public ContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    public void requestPermission() {
        info.requestPermission();
    }

    /** unwrap(): the framework InputContentInfo. */
    public Object getContentUri() {
        return info;
    }

    public ClipDescription getClipDescription() {
        return info.getDescription();
    }

    /** getContentUri() */
    public Uri getUri() {
        return info.getContentUri();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
