/*
 * Wraps another KeyListener and forwards every call to it, except that onKeyDown first offers the
 * delete and forward-delete keys to EmojiDeleteHandler. When that handler reports the key handled,
 * the wrapped listener never sees the key down.
 */
package app.emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import emojikeys.EmojiDeleteHandler;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener keyListener;

    public EmojiKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override // android.text.method.KeyListener
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.keyListener.clearMetaKeyState(view, editable, i);
    }

    @Override // android.text.method.KeyListener
    public final int getInputType() {
        return this.keyListener.getInputType();
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        boolean handled;
        // 67 is the delete key, 112 the forward delete key.
        if (i != 67) {
            // The third argument is true only for forward delete; any key other than these two
            // leaves handled false and goes straight to the wrapped listener.
            handled = i != 112 ? false : EmojiDeleteHandler.handleDelete(editable, keyEvent, true);
        } else {
            handled = EmojiDeleteHandler.handleDelete(editable, keyEvent, false);
        }
        if (handled) {
            // The event was consumed here, so the meta state, such as a one-shot shift, is reset
            // the way the platform expects after a handled keypress.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        return handled || this.keyListener.onKeyDown(view, editable, i, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.keyListener.onKeyOther(view, editable, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.keyListener.onKeyUp(view, editable, i, keyEvent);
    }
}
