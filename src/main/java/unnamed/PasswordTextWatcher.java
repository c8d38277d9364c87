/*
 * Text watcher for the change-password form. After every edit with a non-null Editable, it asks
 * ChangePasswordScreen to update the submit button from form.passwordField. Each instance stores a
 * kind, but every branch of afterTextChanged does the same thing. The before and on callbacks, and
 * the private helpers, have empty bodies.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ru.talvira.app.screens.account.ChangePasswordScreen;

public final class PasswordTextWatcher implements TextWatcher {
    /**
     * Given per field by the caller; it does not change what afterTextChanged does.
     */
    public final int kind;
    public final ChangePasswordScreen screen;
    public final PasswordFormHolder form;

    public PasswordTextWatcher(ChangePasswordScreen screen, PasswordFormHolder form, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.form = form;
    }

    private final void beforeFirstFieldChange(int start, int before, int count, CharSequence s) {
    }

    private final void onFirstFieldChange(int start, int before, int count, CharSequence s) {
    }

    private final void beforeSecondFieldChange(int start, int before, int count, CharSequence s) {
    }

    private final void onSecondFieldChange(int start, int before, int count, CharSequence s) {
    }

    private final void beforeThirdFieldChange(int start, int before, int count, CharSequence s) {
    }

    private final void onThirdFieldChange(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
                // Only a null Editable skips the update. The same passwordField is passed
                // whichever field changed.
                if (s != null && s.toString() != null)
                    this.screen.updateSubmitButton(this.form.passwordField);
                return;
            case 1:
                if (s != null && s.toString() != null)
                    this.screen.updateSubmitButton(this.form.passwordField);
                return;
            default:
                if (s != null && s.toString() != null)
                    this.screen.updateSubmitButton(this.form.passwordField);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
        }
    }
}
