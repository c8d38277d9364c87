/*
 * Reacts to keyboard action buttons on several text forms, each branch casting the three stored
 * objects according to the type. A branch acts only when the action id matches the one it expects,
 * then validates or checks the entered text and calls the screen's submit or search method. The
 * return value tells the text view whether the event was consumed: true once the expected action
 * arrives, even if validation fails, and false otherwise so default handling runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.account.RegisterScreen;
import ru.talvira.app.screens.account.SignInTalviraScreen;
import ru.talvira.app.screens.delivery.DeliveryAuthorizationScreen;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * 0 is the search toolbar, 1 delivery sign-up, 2 registration, 3 e-mail entry; every other
     * value takes the default sign-in branch.
     */
    public final int type;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public EditorActionListener(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView view, int i, KeyEvent event) {
        boolean z = false;
        switch (this.type) {
            case 0:
                CollapsibleSearchToolbar searchToolbar = (CollapsibleSearchToolbar) this.primary;
                TextInputEditText binding = (TextInputEditText) this.secondary;
                Function2 onDoneSearchAction = (Function2) this.tertiary;
                AppScreen appScreen = searchToolbar.screen;
                // 3: IME search action
                if (appScreen.isAdded() && i == 3) {
                    // Reached only while the fragment is attached and the action is search; the
                    // tagged dialog is dismissed even for a blank query, but the callback runs
                    // only with non-blank text, always receiving TRUE as its second argument.
                    ViewHelpersKt.hideKeyboardFromFragment(appScreen);
                    String query = String.valueOf(binding.getText());
                    appScreen.dismissByTag("CollapsibleToolbarSearchTag");
                    if (!StringsKt.isBlank(query)) {
                        onDoneSearchAction.invoke(query, Boolean.TRUE);
                    }
                    z = true;
                }
                return z;
            case 1:
                DeliveryAuthorizationScreen deliveryScreen = (DeliveryAuthorizationScreen) this.primary;
                EditText email = (EditText) this.secondary;
                AuthorizationParams p = (AuthorizationParams) this.tertiary;
                // 6: IME done action
                if (i == 6) {
                    // An invalid address still returns true, so the action is consumed without
                    // submitting.
                    if (deliveryScreen.validateEmail(email.getText().toString())) {
                        deliveryScreen.submitSignUp(p);
                    }
                    z = true;
                }
                return z;
            case 2:
                RegisterScreen registerScreen = (RegisterScreen) this.primary;
                PhoneFormBinding2 form = (PhoneFormBinding2) this.secondary;
                EditText email2 = (EditText) this.tertiary;
                if (i == 6) {
                    // The registration check is static and takes the form binding together with
                    // the typed address.
                    if (RegisterScreen.validateEmail(form, email2.getText().toString())) {
                        registerScreen.submit(form);
                    }
                    z = true;
                }
                return z;
            case 3:
                EditText editText = (EditText) this.primary;
                SetEmailFragment setEmailFragment = (SetEmailFragment) this.secondary;
                EditTextFormBinding editTextFormBinding = (EditTextFormBinding) this.tertiary;
                // 2: IME go action
                if (i == 2) {
                    // Only text that is not blank submits; blank text still consumes the go
                    // action.
                    String obj = editText.getText().toString();
                    if (!StringsKt.isBlank(obj)) {
                        setEmailFragment.submitEmail(editTextFormBinding);
                    }
                    z = true;
                }
                return z;
            default:
                SignInTalviraScreen signInScreen = (SignInTalviraScreen) this.primary;
                PhoneEntry selectedPhone = (PhoneEntry) this.tertiary;
                TextInputEditText password = (TextInputEditText) this.secondary;
                if (i == 6) {
                    // No check happens here: the selected entry's phone and the password field are
                    // handed straight to the screen.
                    signInScreen.submitPhone(selectedPhone.phone, password);
                    z = true;
                }
                return z;
        }
    }

    /**
     * Fixes type 4, so it always reaches the default branch; the phone entry is stored in tertiary
     * and the password field in secondary, matching what that branch reads.
     */
    public EditorActionListener(SignInTalviraScreen signInTalviraScreen, PhoneEntry phoneEntry, TextInputEditText textInputEditText) {
        this.type = 4;
        this.primary = signInTalviraScreen;
        this.tertiary = phoneEntry;
        this.secondary = textInputEditText;
    }
}
