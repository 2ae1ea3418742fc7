/*
 * Adapts an EditText to emoji support by forwarding each TextViewHelperBase call to an
 * EmojiTextViewHelper, but only once EmojiManager.instance exists. Before that, transformation
 * updates do nothing and filters pass through unchanged. The enabled flag is only stored on the
 * inner helper, so it takes effect on the next call made after emoji support is present.
 */
package app.emoji;

import android.text.InputFilter;
import android.widget.TextView;

import emojisupport.EmojiManager;
import viewhelpers.TextViewHelperBase;

public final class EmojiEditTextHelper extends TextViewHelperBase {
    public final EmojiTextViewHelper helper;

    public EmojiEditTextHelper(TextView textView) {
        super(0);
        this.helper = new EmojiTextViewHelper(textView);
    }

    @Override // viewhelpers.TextViewHelperBase
    public final void updateTransformation(boolean refresh) {
        if (EmojiManager.instance == null) {
            return;
        }
        this.helper.updateTransformation(refresh);
    }

    @Override // viewhelpers.TextViewHelperBase
    public final void setEnabled(boolean enabled) {
        EmojiTextViewHelper helper = this.helper;
        if (EmojiManager.instance == null) {
            // Only remember the flag until emoji support is available.
            helper.enabled = enabled;
            return;
        }
        helper.setEnabled(enabled);
    }

    @Override // viewhelpers.TextViewHelperBase
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        if (EmojiManager.instance == null) {
            return inputFilterArr;
        }
        return this.helper.getFilters(inputFilterArr);
    }
}
