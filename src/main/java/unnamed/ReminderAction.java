/*
 * Callback for the reminder screen that picks its behavior from action: 0 pops the screen with
 * CancelReason.Error, 1 stores a new reminder amount, and any other value stores a new current
 * amount. Both amount cases log an event with the amount as text, then rebuild the screen's items.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.reminder.AReminderScreen;

public final class ReminderAction implements Function1 {
    public final int action;
    public final AReminderScreen screen;

    public ReminderAction(AReminderScreen obj, int i) {
        this.action = i;
        this.screen = obj;
    }

    @Override
    public final Object invoke(Object object) {
        int i = this.action;
        AReminderScreen reminderScreen = this.screen;

        switch (i) {
            case 0:
                ((SettableProvider) object).getClass();
                AppScreen.popScreen(reminderScreen, CancelReason.Error, null, 2);
                return Unit.INSTANCE;
            case 1:
                Pair[] params = new Pair[1];
                // The assignment sits inside String.valueOf, so the field is set first and that
                // value is logged; 2.5f is sent as "2.5". A non-Float argument throws
                // ClassCastException.
                params[0] = new Pair("amount", String.valueOf(reminderScreen.reminderAmount = ((Float) object).floatValue()));
                reminderScreen.logEvent("set quantity reminder", params);
                reminderScreen.rebuildItems();
                return Unit.INSTANCE;
            default:
                Pair[] params2 = new Pair[1];
                params2[0] = new Pair("amount", String.valueOf(reminderScreen.currentAmount = ((Float) object).floatValue()));
                reminderScreen.logEvent("change current quantity", params2);
                reminderScreen.rebuildItems();
                return Unit.INSTANCE;
        }
    }
}
