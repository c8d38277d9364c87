/*
 * Turns a switch change on the notifications settings screen into a partial subscription update.
 * index, fixed at construction, picks which one of ten subscription arguments gets the new checked
 * value; the other nine and the final argument are null, and the screen saves the object together
 * with the toggled button.
 */
package unnamed;

import android.widget.CompoundButton;

import ru.talvira.api.model.ApiProfileSubscriptions;
import ru.talvira.app.screens.profile.NotificationsSettingsScreen;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationsSettingsScreen screen;
    public final int index;

    public NotificationToggleListener(NotificationsSettingsScreen notificationsSettingsScreen, int n) {
        this.index = n;
        this.screen = notificationsSettingsScreen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Any index outside 0 to 8, such as 9 or -1, falls to default and fills the eighth
        // argument.
        switch (index) {
            default: {
                screen.saveSubscriptions(compoundButton, new ApiProfileSubscriptions(null, null, null, null, null, null, null, Boolean.valueOf(checked), null, null, 895, null));
                break;
            }
            case 0: {
                // The int passed in every case is 1023 with the bit of the filled argument
                // cleared: 1022 is 1023 minus 1 for the first argument.
                screen.saveSubscriptions(compoundButton, new ApiProfileSubscriptions(Boolean.valueOf(checked), null, null, null, null, null, null, null, null, null, 1022, null));
                break;
            }
            case 1: {
                // Index order does not follow argument order: index 1 fills the fifth argument
                // (1007 is 1023 minus 16), index 6 the tenth and index 8 the seventh.
                screen.saveSubscriptions(compoundButton, new ApiProfileSubscriptions(null, null, null, null, Boolean.valueOf(checked), null, null, null, null, null, 1007, null));
                break;
            }
            case 2: {
                screen.saveSubscriptions(compoundButton, new ApiProfileSubscriptions(null, Boolean.valueOf(checked), null, null, null, null, null, null, null, null, 1021, null));
                break;
            }
            case 3: {
                screen.saveSubscriptions(compoundButton, new ApiProfileSubscriptions(null, null, Boolean.valueOf(checked), null, null, null, null, null, null, null, 1019, null));
                break;
            }
            case 4: {
                screen.saveSubscriptions(compoundButton, new ApiProfileSubscriptions(null, null, null, Boolean.valueOf(checked), null, null, null, null, null, null, 1015, null));
                break;
            }
            case 5: {
                screen.saveSubscriptions(compoundButton, new ApiProfileSubscriptions(null, null, null, null, null, Boolean.valueOf(checked), null, null, null, null, 991, null));
                break;
            }
            case 6: {
                screen.saveSubscriptions(compoundButton, new ApiProfileSubscriptions(null, null, null, null, null, null, null, null, null, Boolean.valueOf(checked), 511, null));
                break;
            }
            case 7: {
                screen.saveSubscriptions(compoundButton, new ApiProfileSubscriptions(null, null, null, null, null, null, null, null, Boolean.valueOf(checked), null, 767, null));
                break;
            }
            case 8: {
                // No break is needed here, since this is the last case.
                screen.saveSubscriptions(compoundButton, new ApiProfileSubscriptions(null, null, null, null, null, null, Boolean.valueOf(checked), null, null, null, 959, null));
            }
        }
    }
}
