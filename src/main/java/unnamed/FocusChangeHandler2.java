package unnamed;

import android.view.View;


import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.logic.navigation.TargetScreens;
import ru.talvira.app.screens.home.HomeScreen;

public final class FocusChangeHandler2 implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        Object target = this.target;
        // kind fixes the cast of target. A mismatched target fails with ClassCastException.
        switch (kind) {
            // 0: search field focus of the search screen of another version (ASearchScreen, out of the build; ASearchV2Screen has it inline)
            case 1: {
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) target;
                delegate.animateIcon(delegate.shouldBeVisible());
                break;
            }
            case 2: {
                DropdownEndIconDelegate dropdown = (DropdownEndIconDelegate) target;
                dropdown.editTextHasFocus = hasFocus;
                dropdown.refreshIconState();
                // Losing focus unchecks the end icon and clears the dirty flag. Gaining focus only
                // refreshes the icon state.
                if (!hasFocus) {
                    dropdown.setEndIconChecked(false);
                    dropdown.dropdownPopupDirty = false;
                }
                break;
            }
            case 3: {
                HomeScreen screen = (HomeScreen) target;
                // Only gaining focus navigates to the home search screen; losing focus does
                // nothing.
                if (hasFocus) {
                    TargetScreen.Companion.getClass();
                    screen.navigateTo(TargetScreens.homeSearchScreen, null);
                }
                break;
            }
            // default: reminder/ReminderSearchScreen's search bar icons (copy out of the build); the program's reminder search is search/ReminderSearchScreen on ASearchV2Screen.
        }
    }
}
