/*
 * Handles form callbacks for a registration screen, with the behaviour picked by index. Indexes 0
 * to 2 receive an EditText and log which field was cleared. Any other index receives a type
 * string, hides the keyboard and navigates to one of two screens depending on that string.
 */
package unnamed;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.AppScreen;

public final class FormFieldCallback implements Function1 {
    public final int index;
    public final RegisterDataProcessor screen;

    public FormFieldCallback(RegisterDataProcessor screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object obj) {
        // index is fixed at construction, so each instance always takes the same branch and
        // expects the matching argument type; a wrong type fails with ClassCastException.
        switch (this.index) {
            case 0:
                EditText nameInput = (EditText) obj;
                // getClass() acts as a null check: a null argument throws NullPointerException
                // before anything is logged.
                nameInput.getClass();
                screen.screen.logEvent("clear name");
                return Unit.INSTANCE;
            case 1:
                EditText phoneInput = (EditText) obj;
                phoneInput.getClass();
                screen.screen.logEvent("clear phone");
                return Unit.INSTANCE;
            case 2:
                EditText emailInput = (EditText) obj;
                emailInput.getClass();
                screen.screen.logEvent("clear email");
                return Unit.INSTANCE;
            default:
                String type = (String) obj;
                type.getClass();
                RegisterDataProcessor proc = screen;
                AppScreen fragment = proc.screen;

                ViewHelpersKt.hideKeyboardFromFragment(fragment);

                // Only the exact string "user" opens the license screen; any other value,
                // including an empty string, goes to the confidence policy screen.
                if (type.equals("user")) {
                    fragment.navigateTo(TargetScreen.License.INSTANCE, null);
                } else {
                    fragment.navigateTo(TargetScreen.ConfidencePolicy.INSTANCE, null);
                }

                return Unit.INSTANCE;
        }
    }
}
