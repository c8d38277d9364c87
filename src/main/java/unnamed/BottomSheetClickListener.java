/*
 * Handles clicks for the two buttons of a bottom sheet. An integer kind picks the branch; each
 * branch logs a fixed event through the sheet's pickup confirmation screen and then dismisses the
 * sheet's pane.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.screens.cart.NoBonusesNoPromocodeBottomSheet;

public final class BottomSheetClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. 0 logs closing the window, and any other value logs sharing the
     * referral promocode.
     */
    public final int kind;
    public final NoBonusesNoPromocodeBottomSheet sheet;

    public BottomSheetClickListener(NoBonusesNoPromocodeBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NoBonusesNoPromocodeBottomSheet noBonusesNoPromocodeBottomSheet = this.sheet;
                noBonusesNoPromocodeBottomSheet.getPickupConfirmScreen().logEvent("close no bonuses yet window");
                noBonusesNoPromocodeBottomSheet.getBottomSheetPane().dismiss();
                return;
            // Every kind other than 0 takes this branch, not only 1.
            default:
                NoBonusesNoPromocodeBottomSheet noBonusesNoPromocodeBottomSheet2 = this.sheet;
                noBonusesNoPromocodeBottomSheet2.getPickupConfirmScreen().logEvent("share referral promocode");
                noBonusesNoPromocodeBottomSheet2.getBottomSheetPane().dismiss();
                return;
        }
    }
}
