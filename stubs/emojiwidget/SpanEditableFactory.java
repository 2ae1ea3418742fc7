// Replaces emoji2's EmojiEditableFactory (the process-wide Editable.Factory of emoji-aware EditTexts).
package emojiwidget;

import android.text.Editable;

/**
 * newEditable is inherited unchanged here; emoji2's factory wraps the text for the watcher class.
 */
public class SpanEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile Editable.Factory instance;
    public static Class<?> watcherClass;
}
