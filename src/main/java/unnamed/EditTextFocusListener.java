/*
 * Swaps the suffix icon of an EditTextWrapper as its EditText gains or loses focus, with mode
 * choosing between two variants. On focus the cursor moves to the end of the text, and a
 * SuffixIconAction bound to that EditText and the mode is installed. On blur, an IdleIconActions
 * entry replaces it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import ru.talvira.app.ui.EditTextWrapper;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final EditTextWrapper wrapper;

    public EditTextFocusListener(EditTextWrapper editTextWrapper, int i) {
        this.mode = i;
        this.wrapper = editTextWrapper;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.mode;
        EditTextWrapper editTextWrapper = this.wrapper;
        int i2 = 0;
        switch (i) {
            case 0:
                // Only mode 0 clears a shown error when the field regains focus.
                if (z) {
                    editTextWrapper.setError(null);
                    editTextWrapper.setErrorEnabled(false);
                    view.getClass();
                    // The listener must be attached to an EditText, otherwise this cast throws.
                    EditText editText = (EditText) view;
                    CharSequence text = editText.getText();
                    // Null text counts as length 0, so setSelection(0) places the cursor at the
                    // start.
                    int length = text != null ? text.length() : 0;
                    editText.setSelection(length);
                    editTextWrapper.setSuffixIcon(2131231509, new SuffixIconAction(editText, 0));
                    break;
                } else {
                    editTextWrapper.setSuffixIcon(2131231607, IdleIconActions.PRIMARY);
                    break;
                }
            default:
                if (z) {
                    view.getClass();
                    EditText editText2 = (EditText) view;
                    CharSequence text2 = editText2.getText();
                    if (text2 != null) {
                        i2 = text2.length();
                    }
                    editText2.setSelection(i2);
                    editTextWrapper.setSuffixIcon(2131231509, new SuffixIconAction(editText2, 1));
                } else {
                    editTextWrapper.setSuffixIcon(2131231607, IdleIconActions.SECONDARY);
                    break;
                }
                break;
        }
    }
}
