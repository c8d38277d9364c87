/*
 * Keeps a TextView's transformation method and input filters in step with an enabled flag. When
 * enabled, the current transformation is wrapped in a WrappedTransformationMethod unless it is
 * already wrapped or is a password transformation, and this helper's TextInputFilter is appended
 * to the filters once. When disabled, the wrapper is replaced by its original and every
 * TextInputFilter, this helper's or any other, is removed. setEnabled applies both changes, while
 * refreshTransformation reapplies only the transformation.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class PasswordVisibilityHelper extends FormatUtil {
    public boolean enabled;
    public final TextInputFilter passwordFilter;
    public final TextView textView;

    public PasswordVisibilityHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.passwordFilter = new TextInputFilter(textView);
    }

    @Override
    public final InputFilter[] adjustFilters(InputFilter[] inputFilterArr) {
        if (this.enabled) {
            TextInputFilter filter = this.passwordFilter;
            int length = inputFilterArr.length;
            for (int i = 0; i < length; i++) {
                // The identity check stops the filter from being added twice when the helper is
                // enabled repeatedly.
                if (inputFilterArr[i] == filter) {
                    return inputFilterArr;
                }
            }
            InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length + 1];
            System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length);
            inputFilterArr2[length] = filter;
            return inputFilterArr2;
        }
        // The positions of TextInputFilter entries are collected first so the result array can be
        // sized exactly. E.g. three filters with one match give a new array of two, kept in their
        // original order.
        SparseArray sparseArray = new SparseArray(1);
        for (int i2 = 0; i2 < inputFilterArr.length; i2++) {
            InputFilter inputFilter = inputFilterArr[i2];
            if (inputFilter instanceof TextInputFilter) {
                sparseArray.put(i2, inputFilter);
            }
        }
        if (sparseArray.size() == 0) {
            // When nothing needs removing, the same array is returned and nothing is allocated.
            return inputFilterArr;
        }
        InputFilter[] inputFilterArr3 = new InputFilter[inputFilterArr.length - sparseArray.size()];
        int length2 = inputFilterArr.length;
        int i3 = 0;
        for (int i4 = 0; i4 < length2; i4++) {
            if (sparseArray.indexOfKey(i4) < 0) {
                inputFilterArr3[i3] = inputFilterArr[i4];
                i3++;
            }
        }
        return inputFilterArr3;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void refreshTransformation(boolean z) {
        // A false argument leaves the text view untouched.
        if (z) {
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
        TextView textView = this.textView;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(adjustFilters(textView.getFilters()));
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (this.enabled) {
            if (transformationMethod instanceof WrappedTransformationMethod) {
                return transformationMethod;
            }
            if (transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new WrappedTransformationMethod(transformationMethod);
        }
        if (transformationMethod instanceof WrappedTransformationMethod) {
            return ((WrappedTransformationMethod) transformationMethod).original;
        }
        return transformationMethod;
    }
}
