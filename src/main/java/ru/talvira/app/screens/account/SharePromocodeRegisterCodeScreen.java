package ru.talvira.app.screens.account;

import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.referral.SharePersonalPromoCodeScreen;

/** Register code screen for the promo code sharing action */
public final class SharePromocodeRegisterCodeScreen extends ARegisterCodeScreen {
    @Override
    protected void openNextScreen() {
        // Carries no context; the sharing screen opens by itself after registration.
        AppScreen.openScreen(this, new SharePersonalPromoCodeScreen(), null, 2, null);
    }
}
