/*
 * Code-entry step that closes a registration started for the reminder list; openNextScreen opens a
 * new ReminderListScreen.
 */
package ru.talvira.app.screens.account;

import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.reminder.ReminderListScreen;

/** Register code screen for the reminder action */
public final class ReminderListRegisterCodeScreen extends ARegisterCodeScreen {
    @Override
    protected void openNextScreen() {
        AppScreen.openScreen(this, new ReminderListScreen(), null, 2, null);
    }
}
