package ru.talvira.app.screens.account;

import ru.talvira.app.screens.reminder.ReminderListScreen;

/** Sign-in screen opens reminder list on success */
public final class ReminderListSignInTalviraScreen extends ASignInTalviraScreen {
    @Override
    protected void onSignInSuccess() {
        // Same destination as the register route, so both entry paths converge.
        navigateTo(new ReminderListScreen(), true);
    }
}
