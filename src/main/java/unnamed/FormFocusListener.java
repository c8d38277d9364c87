/*
 * Handles focus changes for the name, phone and email inputs of the delivery sign-in form, with
 * field choosing the input: 0 for name, 1 for phone and any other value for email. Gaining focus
 * scrolls the form's scroll view to the wrapped input. Losing focus sends the current value to the
 * screen's event tracker and, if the screen's check rejects it, sets one of two error messages on
 * that input's layout.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import kotlin.Pair;
import kotlin.text.StringsKt;

import ru.talvira.app.screens.delivery.DeliveryAuthorizationScreen;
import ru.talvira.app.ui.EditTextWrapper;
import ru.talvira.app.ui.PhoneEditBox;

public final class FormFocusListener implements View.OnFocusChangeListener {
    public final int field;
    public final AuthorizationBinding binding;
    public final EditTextWrapper wrapper;
    public final DeliveryAuthorizationScreen screen;

    public FormFocusListener(AuthorizationBinding binding, EditTextWrapper wrapper, DeliveryAuthorizationScreen screen, int field) {
        this.field = field;
        this.binding = binding;
        this.wrapper = wrapper;
        this.screen = screen;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int field = this.field;
        AuthorizationBinding binding = this.binding;
        EditTextWrapper wrapper = this.wrapper;
        DeliveryAuthorizationScreen screen = this.screen;
        switch (field) {
            case 0:
                if (hasFocus) {
                    ViewHelpersKt.scrollToView(wrapper, binding.scrollView);
                } else {
                    view.getClass();
                    Pair[] pairs = new Pair[1];
                    // The view is cast to EditText, so this listener must be attached to an
                    // EditText; the text is read once and used both for tracking and for
                    // validation.
                    String name = ((EditText) view).getText().toString();
                    pairs[0] = new Pair<>("name", name);
                    screen.trackEvent("name input", pairs);
                    if (!screen.isNameValid(name)) {
                        // An error is only ever set here; this listener never clears one.
                        binding.nameLayout.setError(StringsKt.I(name) ? 2131952638 : 2131952637);
                    }
                }
                return;
            case 1:
                {
                    PhoneEditBox phoneInput = binding.phoneInput;
                    if (hasFocus) {
                        ViewHelpersKt.scrollToView(wrapper, binding.scrollView);
                    } else {
                        Pair[] pairs = new Pair[1];
                        String phoneNumber = phoneInput.getPhoneNumber();
                        pairs[0] = new Pair<>("phone", phoneNumber);
                        screen.trackEvent("phone input", pairs);
                        // The phone check is done by the screen itself with no argument, and an
                        // empty number (length 0) gets its own error message.
                        if (!screen.isPhoneValid()) {
                            binding.phoneLayout.setError(phoneInput.getPhoneNumber().length() == 0 ? 2131952642 : 2131952641);
                        }
                    }
                    return;
                }
            default:
                if (hasFocus) {
                    ViewHelpersKt.scrollToView(wrapper, binding.scrollView);
                } else {
                    view.getClass();
                    Pair[] pairs = new Pair[1];
                    String email = ((EditText) view).getText().toString();
                    pairs[0] = new Pair<>("email", email);
                    screen.trackEvent("email input", pairs);
                    if (!screen.isEmailValid(email)) {
                        binding.emailLayout.setError(StringsKt.I(email) ? 2131952632 : 2131952629);
                    }
                }
                return;
        }
    }
}
