/*
 * Keeps a TextView's transformation method and input filters in step with the enabled flag. When
 * enabled, the current transformation method is wrapped in EmojiTransformationMethod and this
 * helper's own EmojiInputFilter is appended to the filters. When disabled, the wrapper is peeled
 * off and every EmojiInputFilter is removed. setEnabled applies both changes, while
 * updateTransformation reapplies only the transformation, and only when asked to refresh.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import viewhelpers.TextViewHelperBase;

public final class EmojiTextViewHelper extends TextViewHelperBase {
    public final EmojiInputFilter filter;
    public boolean enabled = true;
    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        super(0);
        this.textView = textView;
        this.filter = new EmojiInputFilter(textView);
    }

    public final void applyTransformation() {
        TextView textView = this.textView;
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        if (this.enabled) {
            // Password fields are left unwrapped, and a method that is already a wrapper is not
            // wrapped twice.
            if (!(transformationMethod instanceof EmojiTransformationMethod) && !(transformationMethod instanceof PasswordTransformationMethod)) {
                transformationMethod = new EmojiTransformationMethod(transformationMethod);
            }
        } else if (transformationMethod instanceof EmojiTransformationMethod) {
            // Unwraps one level only, restoring the method that was wrapped.
            transformationMethod = ((EmojiTransformationMethod) transformationMethod).delegate;
        }
        textView.setTransformationMethod(transformationMethod);
    }

    @Override // viewhelpers.TextViewHelperBase
    public final void updateTransformation(boolean refresh) {
        if (refresh) {
            applyTransformation();
        }
    }

    @Override // viewhelpers.TextViewHelperBase
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        applyTransformation();
        TextView textView = this.textView;
        textView.setFilters(getFilters(textView.getFilters()));
    }

    @Override // viewhelpers.TextViewHelperBase
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        if (!this.enabled) {
            // Records the index of every EmojiInputFilter of any instance, not just this.filter,
            // so all of them are dropped in one pass.
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < inputFilterArr.length; i++) {
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            if (sparseArray.size() == 0) {
                // With nothing to remove, the same array is returned rather than a copy.
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            // Copies the remaining filters in order; for example, [A, emoji, B] becomes [A, B].
            InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length - sparseArray.size()];
            int i2 = 0;
            for (int index = 0; index < length; index++) {
                if (sparseArray.indexOfKey(index) < 0) {
                    inputFilterArr2[i2] = inputFilterArr[index];
                    i2++;
                }
            }
            return inputFilterArr2;
        }
        int length2 = inputFilterArr.length;
        for (int index = 0; index < length2; index++) {
            // Presence is checked by identity, so only this helper's own filter prevents
            // appending; when it is already there, the array is returned unchanged.
            if (inputFilterArr[index] == this.filter) {
                return inputFilterArr;
            }
        }
        InputFilter[] inputFilterArr3 = new InputFilter[inputFilterArr.length + 1];
        // The filter is appended last, after all existing filters.
        System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length2);
        inputFilterArr3[length2] = this.filter;
        return inputFilterArr3;
    }
}
