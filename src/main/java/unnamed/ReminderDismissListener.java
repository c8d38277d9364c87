/*
 * Dismiss listener for a reminder dialog that rebuilds the screen's item list each time the dialog
 * closes. The stored index picks a switch branch, but every branch, unknown indexes included,
 * makes the same rebuildItems call.
 */
package unnamed;

import android.content.DialogInterface;

import ru.talvira.app.screens.reminder.AReminderScreen;

public final class ReminderDismissListener implements DialogInterface.OnDismissListener {
    public final int index;
    /**
     * The screen held here is the one whose items get rebuilt on each dismissal.
     */
    public final AReminderScreen screen;

    public ReminderDismissListener(AReminderScreen aReminderScreen, int index) {
        this.index = index;
        this.screen = aReminderScreen;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.index) {
            case 3:
                this.screen.rebuildItems();
                return;
            case 2:
                this.screen.rebuildItems();
                return;
            case 1:
                this.screen.rebuildItems();
                return;
            case 0:
                this.screen.rebuildItems();
                return;
            default:
                this.screen.rebuildItems();
                return;
        }
    }
}
