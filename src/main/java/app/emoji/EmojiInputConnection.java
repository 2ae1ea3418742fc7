/*
 * Wraps an editor's InputConnection so that deletions asked for by the input method go through
 * deleteHelper first. When emoji data is loaded, it also puts the emoji metadata version into
 * EditorInfo.extras. The constructor fills the extras only when EmojiManager.instance exists, the
 * load state is 1 and editorInfo is non-null. Otherwise it is a plain wrapper that still routes
 * deletions through the helper.
 */
package app.emoji;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import buffers.BufferTable;
import emojimetadata.EmojiMetadataTable;
import emojisupport.EmojiManager;
import emojisupport.EmojiManagerInternal;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final io.sentry.hints.i_2 deleteHelper;
    public final TextView textView;

    public EmojiInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        super(inputConnection, false);
        this.textView = textView;
        this.deleteHelper = new io.sentry.hints.i_2(20);
        if (EmojiManager.instance == null) {
            return;
        }
        EmojiManager manager = EmojiManager.get();
        if (manager.getLoadState() != 1) {
            return;
        }
        if (editorInfo == null) {
            return;
        }
        if (editorInfo.extras == null) {
            // Extras can be null on a fresh EditorInfo, so a Bundle is created before the puts
            // below.
            editorInfo.extras = new Bundle();
        }
        EmojiManagerInternal internal = manager.internal;
        // Reads the metadata version from the emoji metadata table, 0 when the field is absent.
        BufferTable metadata = (EmojiMetadataTable) internal.metadataRepo.metadataList;
        int offset = metadata.offset(4);
        editorInfo.extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                offset != 0 ? ((ByteBuffer) metadata.buffer).getInt(offset + metadata.position) : 0);
        editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int i, int i2) {
        // Passes the editable text and the before/after lengths, with the false flag marking them
        // as chars; the wrapped connection does the deletion only when the helper reports nothing
        // handled.
        return this.deleteHelper.handleDeleteSurroundingText(this, this.textView.getEditableText(), i, i2, false) || super.deleteSurroundingText(i, i2);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        // Same as deleteSurroundingText, except that the true flag marks the lengths as code
        // points.
        return this.deleteHelper.handleDeleteSurroundingText(this, this.textView.getEditableText(), i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
