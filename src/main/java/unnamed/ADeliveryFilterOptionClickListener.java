/*
 * Handles clicks on a delivery filter option screen, with the behaviour chosen by the action code
 * given at construction. Codes 0 and 1 both navigate back, and every other code resets the
 * filters.
 */
package unnamed;

import kotlin.reflect.KProperty;
import android.view.View;

import ru.talvira.app.screens.delivery.ADeliveryFilterOptionScreen;

public final class ADeliveryFilterOptionClickListener implements View.OnClickListener {

    public final int action;
    public final ADeliveryFilterOptionScreen screen;

    public ADeliveryFilterOptionClickListener(ADeliveryFilterOptionScreen aDeliveryFilterOptionScreen, int i) {
        this.action = i;
        this.screen = aDeliveryFilterOptionScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                KProperty[] properties = ADeliveryFilterOptionScreen.propertyRefs;
                this.screen.goBack();
                return;
            }
            case 1: {
                KProperty[] properties = ADeliveryFilterOptionScreen.propertyRefs;
                this.screen.goBack();
                return;
            }
            // The reset logs its event first, then clears the screen's selected options, and then
            // clears the adapter's items as well.
            default: {
                KProperty[] properties = ADeliveryFilterOptionScreen.propertyRefs;
                ADeliveryFilterOptionScreen aDeliveryFilterOptionScreen = this.screen;
                aDeliveryFilterOptionScreen.logEvent("reset filters");
                aDeliveryFilterOptionScreen.clearOptions();
                aDeliveryFilterOptionScreen.adapter.clearItems();
                return;
            }
        }
    }
}
