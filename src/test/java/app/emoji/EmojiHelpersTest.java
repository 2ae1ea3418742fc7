package app.emoji;

import static org.junit.Assert.*;

import android.app.Activity;
import android.text.*;
import android.text.method.*;
import android.view.KeyEvent;
import android.view.inputmethod.*;
import android.widget.EditText;
import app.tasks.EmojiInitTask;
import emoji.GlyphSpan;
import emojisupport.EmojiManager;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The emoji helpers on EmojiManager's stand-in metadata. */
@RunWith(RobolectricTestRunner.class)
public class EmojiHelpersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final EditText view = new EditText(activity);

    /**
     * EmojiManager.instance is static, so clearing it after each test keeps one test's loaded
     * manager out of the next.
     */
    @After
    public void noManager() {
        EmojiManager.instance = null;
    }

    private boolean hasEmojiFilter() {
        return Arrays.stream(view.getFilters()).anyMatch(f -> f instanceof EmojiInputFilter);
    }

    @Test
    public void helperEnablesAndDisablesEmojiProcessing() {
        SingleLineTransformationMethod original = SingleLineTransformationMethod.getInstance();
        view.setTransformationMethod(original);
        EmojiEditTextHelper helper = new EmojiEditTextHelper(view);
        helper.setEnabled(true); // no manager yet: the view is left alone
        assertSame(original, view.getTransformationMethod());
        assertFalse(hasEmojiFilter());

        EmojiManager.instance = new EmojiManager(7);
        EmojiManager.instance.load();
        helper.setEnabled(true);
        // Enabling wraps the original transformation method rather than replacing it, so disabling
        // can restore that very instance.
        assertSame(original, ((EmojiTransformationMethod) view.getTransformationMethod()).delegate);
        assertTrue(hasEmojiFilter());
        // Setting text processes it at once: one surrogate pair gives one GlyphSpan.
        view.setText("hi \uD83D\uDE00");
        assertEquals(1, view.getText().getSpans(0, view.length(), GlyphSpan.class).length);

        helper.setEnabled(false);
        assertSame(original, view.getTransformationMethod());
        assertFalse(hasEmojiFilter());
    }

    @Test
    public void initTaskLoadsAndWatcherReprocessesText() {
        activity.setContentView(view);
        EmojiManager.instance = new EmojiManager(7);
        new io.sentry.j3_2(view); // emoji watcher and editable factory
        view.getText().append("a\uD83D\uDE00b");
        assertEquals(0, view.getText().getSpans(0, view.length(), GlyphSpan.class).length); // not loaded yet
        // Running the init task loads the manager, and the watcher then reprocesses text already
        // in the view without another edit.
        new EmojiInitTask().run();
        assertEquals(1, EmojiManager.get().getLoadState());
        GlyphSpan[] spans = view.getText().getSpans(0, view.length(), GlyphSpan.class);
        assertEquals(1, spans.length);
        // The text is "a", then the emoji as two chars, then "b", so the span covers indexes 1 to
        // 3.
        assertEquals(1, view.getText().getSpanStart(spans[0]));
        assertEquals(3, view.getText().getSpanEnd(spans[0]));

        EditorInfo info = new EditorInfo();
        new EmojiInputConnection(info, new BaseInputConnection(view, true), view);
        // The metadata version given to EmojiManager(7) is published to the input method through
        // the EditorInfo extras.
        assertEquals(7, info.extras.getInt("android.support.text.emoji.emojiCompat_metadataVersion"));
    }

    @Test
    public void deleteRemovesWholeEmojiOnly() {
        EmojiManager.instance = new EmojiManager(1);
        EmojiManager.instance.load();
        Editable text = new SpannableStringBuilder("x\uD83D\uDE00y");
        EmojiManager.get().process(text, 0, text.length());
        EmojiKeyListener keys = new EmojiKeyListener(TextKeyListener.getInstance());
        // With the cursor at 3, just after the surrogate pair, one DEL removes both chars of the
        // emoji and never only half of it.
        Selection.setSelection(text, 3);
        assertTrue(keys.onKeyDown(view, text, KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        assertEquals("xy", text.toString());
    }
}
