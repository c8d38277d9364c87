/*
 * Click listener for the pickup confirmation screen, with action choosing what a tap does: pay,
 * confirm, go back, show a tooltip, or start one of three discount flows. Each discount flow calls
 * the screen's onDiscountClick with a label, the user's email, the tapped view and a reference to
 * one of the screen's methods: reloadContent, showEnterBonusesDialog or showEnterPromocodeDialog.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;

import ru.talvira.app.screens.cart.PickupConfirmScreen;

public final class PickupConfirmClickListener implements View.OnClickListener {
    /**
     * Actions 0 and 3 both pay; 1 is email confirmation, 2 confirm, 4 hide keyboard and go back, 5
     * tooltip, 6 bonuses, and any other value promocode.
     */
    public final int action;
    public final PickupConfirmScreen screen;

    public PickupConfirmClickListener(PickupConfirmScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PickupConfirmScreen screen = this.screen;
        switch (action) {
            case 0:
                screen.onPayClick();
                return;
            case 1:
                {
                    // The email-confirmation event is tracked with no extra parameters.
                    Pair[] pairArr = new Pair[0];
                    PickupConfirmScreen screen2 = this.screen;
                    screen2.trackEvent("click confirm your email", pairArr);
                    String email = screen2.getUserEmail();
                    view.getClass();
                    screen2.onDiscountClick("confirmation", email, view,
                            new ScreenActionInvoker(0, screen2, PickupConfirmScreen.class, "reloadContent", "reloadContent()V", 0, 3));
                    return;
                }
            case 2:
                screen.onConfirmClick();
                return;
            case 3:
                screen.onPayClick();
                return;
            case 4:
                ViewHelpersKt.hideKeyboard(screen);
                screen.goBack();
                return;
            case 5:
                {
                    view.getClass();
                    // The tooltip is kept on the screen so the screen can reach it after this
                    // call.
                    screen.tooltip = DataUtils.showTooltip(view, 2131952337);
                    return;
                }
            case 6:
                {
                    view.getClass();
                    PickupConfirmScreen screen7 = this.screen;
                    screen7.onDiscountClick("bonuses", screen7.getUserEmail(), view,
                            new ScreenActionInvoker(0, screen7, PickupConfirmScreen.class, "showEnterBonusesDialog",
                            "showEnterBonusesDialog()V", 0, 1));
                    return;
                }
            default:
                {
                    view.getClass();
                    PickupConfirmScreen screen8 = this.screen;
                    screen8.onDiscountClick("promocode", screen8.getUserEmail(), view,
                            new ScreenActionInvoker(0, screen8, PickupConfirmScreen.class, "showEnterPromocodeDialog",
                            "showEnterPromocodeDialog()V", 0, 2));
                    return;
                }
        }
    }
}
