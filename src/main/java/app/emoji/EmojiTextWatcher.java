/*
 * Watches an EditText and runs emoji processing on the text each edit inserts. If emoji data is
 * loaded, the changed range is processed at once. If it is not yet loaded (states 0 or 3), an
 * EmojiInitCallback is registered so the whole text is reprocessed when loading completes.
 */
package app.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import emojisupport.EmojiManager;

public final class EmojiTextWatcher implements TextWatcher {
    public EmojiInitCallback callback;
    public final EditText editText;
    public boolean enabled = true;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public static void reprocessKeepingSelection(EditText editText, int i) {
        // Acts only for mode 1 and only for an EditText that is non-null and attached to a window.
        if (i != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable editableText = editText.getEditableText();
        // The selection is saved before the whole text is processed and restored afterwards. A
        // range is restored only when both ends are set; otherwise the cursor is collapsed at
        // whichever end exists.
        int selectionStart = Selection.getSelectionStart(editableText);
        int selectionEnd = Selection.getSelectionEnd(editableText);
        EmojiManager manager = EmojiManager.get();
        manager.process(editableText, 0, editableText == null ? 0 : editableText.length());
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editableText, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(editableText, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(editableText, selectionEnd);
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditText editText = this.editText;
        if (editText.isInEditMode() || !this.enabled) {
            return;
        }
        // Only edits that do not shrink the text are processed: replacing 1 char with 2 (before 1,
        // count 2) processes start to start+2, while deleting 3 (before 3, count 0) does nothing.
        if (EmojiManager.instance != null && before <= count && (charSequence instanceof Spannable)) {
            int loadState = EmojiManager.get().getLoadState();
            if (loadState != 0) {
                if (loadState == 1) {
                    EmojiManager.get().process((Spannable) charSequence, start, count + start);
                    return;
                }
                if (loadState != 3) {
                    return;
                }
            }
            // Not loaded yet: reprocess the whole text once loading finishes.
            if (this.callback == null) {
                // Created once and reused, so repeated edits while loading register the same
                // callback object.
                this.callback = new EmojiInitCallback(editText);
            }
            EmojiManager.get().registerInitCallback(this.callback);
        }
    }
}
