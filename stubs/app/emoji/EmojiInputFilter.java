// Replaces emoji2's EmojiInputFilter (emoji processing of text entered into a TextView).
package app.emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import emojisupport.EmojiManager;

public class EmojiInputFilter implements InputFilter {
    public final TextView textView;
    private EmojiInitCallback initCallback;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (textView.isInEditMode()) {
            return source;
        }
        switch (EmojiManager.get().getLoadState()) {
            case 1:
                // setText of the view's own text is not processed again.
                if (source == null || (end == 0 && dstart == 0 && dend == 0 && source == textView.getText())) {
                    return source;
                }
                CharSequence text = start == 0 && end == source.length() ? source : source.subSequence(start, end);
                return EmojiManager.get().process(text, 0, text.length());
            case 0:
            case 3:
                // Only an EditText gets a callback; emoji2 registers one for every TextView.
                if (initCallback == null && textView instanceof android.widget.EditText) {
                    initCallback = new EmojiInitCallback((android.widget.EditText) textView);
                }
                if (initCallback != null) {
                    EmojiManager.get().registerInitCallback(initCallback);
                }
                return source;
            default:
                return source;
        }
    }
}
