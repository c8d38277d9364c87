/*
 * Validates the set-new-password form when a field loses focus: type 0 checks the password field
 * and any other type checks the confirmation field. On blur, a null or blank value shows the
 * matching empty-field error and returns. Otherwise, including whenever the field gains focus, the
 * error is cleared and the error slot disabled.
 */
package unnamed;

import android.view.View;

import kotlin.text.StringsKt;

import ru.talvira.app.databinding.ScreenSetNewPasswordBinding;
import ru.talvira.app.screens.account.SetPasswordScreen;
import ru.talvira.app.ui.EditTextWrapper;
import ru.talvira.app.R;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final SetPasswordScreen screen;
    public final ScreenSetNewPasswordBinding binding;
    public final int type;

    public PasswordFocusListener(SetPasswordScreen setPasswordScreen, ScreenSetNewPasswordBinding passwordBinding, int type) {
        this.type = type;
        this.screen = setPasswordScreen;
        this.binding = passwordBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                SetPasswordScreen setPasswordScreen = this.screen;
                ScreenSetNewPasswordBinding passwordBinding = this.binding;
                EditTextWrapper passwordInput = passwordBinding.passwordInput;
                // Gaining focus skips the check, so an error shown earlier is removed as soon as
                // the user returns to the field.
                if (!hasFocus) {
                    String password = setPasswordScreen.getPassword();
                    if (password == null || StringsKt.isBlank(password)) {
                        passwordInput.setError(R.string.error_password_empty);
                        return;
                    }
                }
                passwordInput.setError(null);
                passwordInput.setErrorEnabled(false);
                return;
            default:
                SetPasswordScreen setPasswordScreen2 = this.screen;
                ScreenSetNewPasswordBinding passwordBinding2 = this.binding;
                EditTextWrapper repeatPasswordInput = passwordBinding2.confirmInput;
                if (!hasFocus) {
                    String repeatPassword = setPasswordScreen2.getRepeatPassword();
                    // A value of only spaces such as "   " counts as blank and gets the
                    // repeat-password error, just like null.
                    if (repeatPassword == null || StringsKt.isBlank(repeatPassword)) {
                        repeatPasswordInput.setError(R.string.error_repeat_password_empty);
                        return;
                    }
                }
                repeatPasswordInput.setError(null);
                repeatPasswordInput.setErrorEnabled(false);
                return;
        }
    }
}
