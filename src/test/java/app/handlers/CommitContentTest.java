package app.handlers;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.ContentInfo;
import android.widget.EditText;
import app.core.DispatchTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MultiPurposeHandler.commitContent: IME content reaches the view's content receiver. */
@RunWith(RobolectricTestRunner.class)
public class CommitContentTest {
    @Test
    public void committedImageReachesTheViewReceiver() {
        EditText view = new EditText(RuntimeEnvironment.getApplication());
        ContentInfo[] received = {null};
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            received[0] = payload;
            return null; // all taken
        });
        Uri image = Uri.parse("content://app.keyboard/sticker.png");
        app.content.ContentInfo info = new app.content.ContentInfo(image,
                new ClipDescription("sticker", new String[] {"image/png"}), Uri.parse("https://example.org/s"));
        // Flag 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION. commitContent answers
        // true once the view's receiver accepted the content.
        assertTrue(new MultiPurposeHandler(view, 0).commitContent(new DispatchTask(info, 0), 1, null));
        assertEquals(image, received[0].getClip().getItemAt(0).getUri());
        // Content arriving through commitContent is tagged as coming from the input method.
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, received[0].getSource());
        // The read-permission flag passes the framework content info along in the extras.
        assertNotNull(received[0].getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }
}
