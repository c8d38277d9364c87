/*
 * Registration step for the reminder flow, handing code entry to a new
 * ReminderListRegisterCodeScreen.
 */
package ru.talvira.app.screens.account;

import org.jetbrains.annotations.NotNull;

public final class ReminderListRegisterScreen extends ARegisterScreen {
    @Override
    protected @NotNull ReminderListRegisterCodeScreen createRegisterCodeScreen() {
        return new ReminderListRegisterCodeScreen();
    }
}
