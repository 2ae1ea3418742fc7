// Replaces emoji2's EmojiProcessor.handleOnKeyDown delete path (a delete key removes a whole emoji span).
package emojikeys;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

public class EmojiDeleteHandler {
    /** True when the key deleted a whole emoji next to (or around) the collapsed cursor. */
    public static boolean handleDelete(Editable content, KeyEvent event, boolean forwardDelete) {
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }
        int start = Selection.getSelectionStart(content);
        int end = Selection.getSelectionEnd(content);
        if (start == -1 || end == -1 || start != end) {
            return false;
        }
        for (emoji.GlyphSpan span : content.getSpans(start, end, emoji.GlyphSpan.class)) {
            int spanStart = content.getSpanStart(span);
            int spanEnd = content.getSpanEnd(span);
            if ((forwardDelete && spanStart == start) || (!forwardDelete && spanEnd == start)
                    || (start > spanStart && start < spanEnd)) {
                content.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }
}
