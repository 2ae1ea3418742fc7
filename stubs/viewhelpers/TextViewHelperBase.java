// Replaces emoji2's EmojiTextViewHelper.HelperInternal (the no-op base of the helpers).
package viewhelpers;

import android.text.InputFilter;

public class TextViewHelperBase {
    public TextViewHelperBase(int kind) {
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }

    public void setEnabled(boolean enabled) {
    }

    public void updateTransformation(boolean refresh) {
    }
}
