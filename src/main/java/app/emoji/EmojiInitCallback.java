/*
 * Held by the emoji manager until loading finishes, then reprocesses the whole text of a weakly
 * referenced EditText and keeps its selection; if the EditText has been collected, get() gives
 * null and nothing happens.
 */
package app.emoji;

import android.widget.EditText;

import emojisupport.InitCallback;

import java.lang.ref.WeakReference;

public final class EmojiInitCallback extends InitCallback {
    public final WeakReference editTextRef;

    public EmojiInitCallback(EditText editText) {
        this.editTextRef = new WeakReference(editText);
    }

    @Override // emojisupport.InitCallback
    public final void onInitialized() {
        EmojiTextWatcher.reprocessKeepingSelection((EditText) this.editTextRef.get(), 1);
    }
}
